// Stand-in for the game's entity type: its id, how it is made, and loading an entity from a saved compound.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class class_1299<T extends class_1297> {
    private static final Map<String, class_1299<?>> TYPES = new HashMap<>();
    public static final class_1299<class_1646> field_6077 = new class_1299<>("minecraft:villager", class_1646::new);

    private final String id;
    private final Function<class_1937, T> factory;

    private class_1299(String id, Function<class_1937, T> factory) {
        this.id = id;
        this.factory = factory;
        TYPES.put(id, this);
    }

    /** Creates the entity that the compound's "id" names, loads its saved data and applies after; null for an unknown id. */
    public static class_1297 method_71371(class_2487 nbt, class_1937 world, class_3730 reason,
            Function<class_1297, class_1297> after) {
        class_1299<?> type = TYPES.get(nbt.get("id"));
        if (type == null)
            return null;
        class_1297 entity = type.factory.apply(world);
        entity.load(nbt);
        return after.apply(entity);
    }

    @Override
    public String toString() {
        return id;
    }
}
