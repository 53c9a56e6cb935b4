// Stand-in for the game's memory types: home (bed), job site and meeting point.
package net.minecraft;

public final class class_4140<U> {
    public static final class_4140<class_4208> field_18438 = new class_4140<>();
    public static final class_4140<class_4208> field_18439 = new class_4140<>();
    public static final class_4140<class_4208> field_18440 = new class_4140<>();
}
