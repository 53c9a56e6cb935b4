// Stand-in for the game's item: its id and translation key.
package net.minecraft;

public class class_1792 {
    private final String id;

    public class_1792(String id) {
        this.id = id;
    }

    public String method_7876() {
        return "item." + id.replace(':', '.');
    }

    @Override
    public String toString() {
        return id;
    }
}
