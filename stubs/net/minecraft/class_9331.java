// Stand-in for the game's data component type: a key for one kind of value on a stack.
package net.minecraft;

public final class class_9331<T> {
}
