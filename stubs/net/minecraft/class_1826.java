// Stand-in for the game's spawn egg item: the entity type it spawns, and the egg for a type.
package net.minecraft;

public class class_1826 extends class_1792 {
    private final class_1299<?> type;

    public class_1826(String id, class_1299<?> type) {
        super(id);
        this.type = type;
    }

    /** The egg for an entity type, or null when the type has none. */
    public static class_1826 method_8019(class_1299<?> type) {
        for (class_1792 item : class_1802.ITEMS)
            if (item instanceof class_1826 egg && egg.type == type)
                return egg;
        return null;
    }
}
