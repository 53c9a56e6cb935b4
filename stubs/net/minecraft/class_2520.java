// Stand-in for the game's NBT element: a compound or a list.
package net.minecraft;

public interface class_2520 {
}
