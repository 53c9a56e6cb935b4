// Stand-in for the game's block: its id.
package net.minecraft;

public record class_2248(String id) {
}
