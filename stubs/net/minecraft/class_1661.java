// Stand-in for the game's player inventory: 36 slots, and the first empty one.
package net.minecraft;

public class class_1661 extends class_1277 {
    public class_1661() {
        super(36);
    }

    public int method_7376() {
        for (int slot = 0; slot < method_5439(); slot++)
            if (method_5438(slot).method_7960())
                return slot;
        return -1;
    }
}
