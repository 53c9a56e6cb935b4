// Stand-in for Mojang's codec library: the result of an encode, empty when it failed.
package com.mojang.serialization;

import java.util.Optional;

public record DataResult<R>(Optional<R> result) {
}
