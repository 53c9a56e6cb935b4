// Stand-in for the game's NBT ops: a codec's map of values becomes a compound.
package net.minecraft;

import com.mojang.serialization.DynamicOps;
import java.util.Map;

public final class class_2509 implements DynamicOps<class_2520> {
    public static final class_2509 field_11560 = new class_2509();

    @Override
    public class_2520 createMap(Map<String, Object> values) {
        class_2487 nbt = new class_2487();
        nbt.putAll(values);
        return nbt;
    }
}
