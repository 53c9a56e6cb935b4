// Stand-in for the game's blocks: air, stone and the spawner.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248("minecraft:air");
    public static final class_2248 field_10340 = new class_2248("minecraft:stone");
    public static final class_2248 field_10260 = new class_2248("minecraft:spawner");
}
