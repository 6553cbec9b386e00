// Plain stand-in for LootItemCondition.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import net.minecraft.world.level.storage.loot.*;

import java.util.function.*;

public interface LootItemCondition extends Predicate<LootContext> {
    Codec<LootItemCondition> DIRECT_CODEC = new Codec<>() {
        @Override
        public <T> DataResult<Pair<LootItemCondition, T>> decode(DynamicOps<T> ops, T input) {
            // Decoding and encoding always fail here; the game's codec reads and writes its
            // registered condition types.
            return DataResult.error(() -> "Loot conditions are not part of the stand-in");
        }

        @Override
        public <T> DataResult<T> encode(LootItemCondition input, DynamicOps<T> ops, T prefix) {
            return DataResult.error(() -> "Loot conditions are not part of the stand-in");
        }
    };
}
