// Stand-in for the game's player: what is in hand (main hand is inventory slot 0), sneaking, creative
// mode, its inventory, the messages it was shown and the stacks it dropped.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 {
    private final class_1661 inventory = new class_1661();
    public class_1799 offHand = class_1799.field_8037;
    public boolean sneaking, creative;
    public final List<class_2561> messages = new ArrayList<>();
    public final List<class_1799> dropped = new ArrayList<>();

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.method_5438(0) : offHand;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public boolean method_68878() {
        return creative;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /** Puts the stack in the first empty slot; false when there is none. */
    public boolean method_7270(class_1799 stack) {
        int slot = inventory.method_7376();
        if (slot < 0)
            return false;
        inventory.setStack(slot, stack);
        return true;
    }

    public void method_7328(class_1799 stack, boolean retainOwnership) {
        dropped.add(stack);
    }
}
