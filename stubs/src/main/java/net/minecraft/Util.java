// Plain stand-in for Util.
package net.minecraft;

import net.minecraft.util.*;

import java.util.*;

public final class Util {
    private Util() {}

    public static <T> Optional<T> getRandomSafe(List<T> list, RandomSource random) {
        return list.isEmpty() ? Optional.empty() : Optional.of(list.get(random.nextInt(list.size())));
    }
}
