// Stand-in for Mojang's codec library: how a format (here NBT) builds a map of named values.
package com.mojang.serialization;

import java.util.Map;

public interface DynamicOps<T> {
    T createMap(Map<String, Object> values);
}
