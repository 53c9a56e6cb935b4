// Stand-in for the game's global position: here only its block position.
package net.minecraft;

public record class_4208(class_2338 comp_2208) {
}
