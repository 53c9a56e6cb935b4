// Stand-in for the game's items: air, the villager spawn egg, and the foods the mod counts.
package net.minecraft;

import java.util.List;

public final class class_1802 {
    public static final class_1792 field_8162 = new class_1792("minecraft:air");
    public static final class_1792 field_8086 = new class_1826("minecraft:villager_spawn_egg", class_1299.field_6077);
    public static final class_1792 field_8229 = new class_1792("minecraft:bread");
    public static final class_1792 field_8179 = new class_1792("minecraft:carrot");
    public static final class_1792 field_8567 = new class_1792("minecraft:potato");
    public static final class_1792 field_8186 = new class_1792("minecraft:beetroot");
    static final List<class_1792> ITEMS = List.of(field_8162, field_8086, field_8229, field_8179, field_8567, field_8186);
}
