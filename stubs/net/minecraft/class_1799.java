// Stand-in for the game's item stack: an item, a count and data components, with a codec that
// encodes a stack's id and count (an empty stack fails to encode).
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    public static final Codec<class_1799> field_24671 = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_1799 stack) {
            if (stack.method_7960())
                return new DataResult<>(Optional.empty());
            Map<String, Object> values = new LinkedHashMap<>();
            values.put("id", stack.item.toString());
            values.put("count", stack.count);
            return new DataResult<>(Optional.of(ops.createMap(values)));
        }
    };

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /** Air once the stack is empty, as in the game, so a used-up egg is no egg any more. */
    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public int method_7947() {
        return count;
    }

    public boolean method_7960() {
        return count <= 0 || item == class_1802.field_8162;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> void set(class_9331<T> type, T value) {
        components.put(type, value);
    }

    public void method_59692(class_9326 changes) {
        components.putAll(changes.values());
    }

    public boolean method_7942() {
        return !method_58657().method_57543();
    }

    public class_9304 method_58657() {
        class_9304 enchantments = method_58694(class_9334.field_49633);
        return enchantments != null ? enchantments : class_9304.EMPTY;
    }
}
