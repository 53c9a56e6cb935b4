// Stand-in for the game's spawn reason: an entity put in the world by using an item.
package net.minecraft;

public enum class_3730 {
    field_16462
}
