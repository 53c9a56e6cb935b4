// Stand-in for the game's villager data: type (biome), profession and level 1..5.
package net.minecraft;

public record class_3850(class_6880<?> comp_3520, class_6880<?> comp_3521, int comp_3522) {
}
