// Stand-in for the game's registry manager: the stand-in holds no registries, so its ops are the ones given.
package net.minecraft;

import com.mojang.serialization.DynamicOps;

public class class_5455 {
    public <V> DynamicOps<V> method_57093(DynamicOps<V> ops) {
        return ops;
    }
}
