// Stand-in for the game's NBT compound: named strings, numbers, booleans, bytes, compounds and lists, in order.
package net.minecraft;

import java.util.LinkedHashMap;

public class class_2487 extends LinkedHashMap<String, Object> implements class_2520 {
    public void method_10582(String key, String value) {
        put(key, value);
    }

    public void method_10566(String key, class_2520 value) {
        put(key, value);
    }

    public void method_10569(String key, int value) {
        put(key, value);
    }

    public void method_10548(String key, float value) {
        put(key, value);
    }

    public void method_10556(String key, boolean value) {
        put(key, value);
    }

    public void method_10567(String key, byte value) {
        put(key, value);
    }

    public boolean method_10545(String key) {
        return containsKey(key);
    }

    public void method_10551(String key) {
        remove(key);
    }

    /**
     * Shares nested compounds and lists with the original, unlike the game's copy, which copies
     * them deeply.
     */
    public class_2487 copy() {
        class_2487 copy = new class_2487();
        copy.putAll(this);
        return copy;
    }
}
