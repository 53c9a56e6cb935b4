// Stand-in for the game's component changes: values to set on a stack, and their builder.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public record class_9326(Map<class_9331<?>, Object> values) {
    public static class_9327 method_57841() {
        return new class_9327();
    }

    public static final class class_9327 {
        private final Map<class_9331<?>, Object> values = new LinkedHashMap<>();

        public <T> class_9327 method_57854(class_9331<T> type, T value) {
            values.put(type, value);
            return this;
        }

        public class_9326 method_57852() {
            return new class_9326(new LinkedHashMap<>(values));
        }
    }
}
