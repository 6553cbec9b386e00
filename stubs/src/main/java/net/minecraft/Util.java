// Plain stand-in for net.minecraft.Util: the random pick the enchantment helper uses.
package net.minecraft;

import java.util.List;
import java.util.Optional;

import net.minecraft.util.RandomSource;

public final class Util {
    private Util() {}

    public static <T> Optional<T> getRandomSafe(List<T> list, RandomSource random) {
        return list.isEmpty() ? Optional.empty() : Optional.of(list.get(random.nextInt(list.size())));
    }
}
