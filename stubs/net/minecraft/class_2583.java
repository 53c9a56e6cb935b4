// Stand-in for the game's text style: a colour and italic, each unset (null) until given.
package net.minecraft;

public record class_2583(Integer color, Boolean italic) {
    public static final class_2583 EMPTY = new class_2583(null, null);

    public class_2583 method_36139(int rgb) {
        return new class_2583(rgb, italic);
    }

    public class_2583 method_10978(Boolean italic) {
        return new class_2583(color, italic);
    }
}
