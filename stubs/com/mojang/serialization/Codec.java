// Stand-in for Mojang's codec library: a codec encodes a value through the ops of a format.
package com.mojang.serialization;

public interface Codec<A> {
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);
}
