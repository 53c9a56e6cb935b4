// Stand-in for the game's registry key: the identifier of a registry's value.
package net.minecraft;

public record class_5321<T>(class_2960 method_29177) {
}
