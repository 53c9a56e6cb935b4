// Stand-in for the game's registry entry: its key, and its id with its namespace.
package net.minecraft;

import java.util.Optional;

public record class_6880<T>(class_5321<T> key) {
    public static <T> class_6880<T> of(String id) {
        return new class_6880<>(new class_5321<>(class_2960.of(id)));
    }

    public String method_55840() {
        return key.method_29177().toString();
    }

    public Optional<class_5321<T>> method_40230() {
        return Optional.of(key);
    }
}
