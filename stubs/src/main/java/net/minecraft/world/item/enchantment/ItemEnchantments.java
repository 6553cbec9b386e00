// Plain stand-in for ItemEnchantments.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.*;
import it.unimi.dsi.fastutil.objects.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;

import java.util.*;

public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(new Object2IntOpenHashMap<>());
    public static final Codec<ItemEnchantments> CODEC = Codec.unboundedMap(BuiltInRegistries.ENCHANTMENT.holderByNameCodec(), Codec.INT)
            .xmap(map -> new ItemEnchantments(new Object2IntOpenHashMap<>(map)), e -> Map.copyOf(e.enchantments));

    private final Object2IntOpenHashMap<Holder<Enchantment>> enchantments;

    /**
     * Any level is stored as given here; the game's ItemEnchantments throws on a level outside 0
     * to 255.
     */
    private ItemEnchantments(Object2IntOpenHashMap<Holder<Enchantment>> enchantments) {
        this.enchantments = enchantments;
    }

    public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() { return enchantments.object2IntEntrySet(); }

    public boolean isEmpty() { return enchantments.isEmpty(); }

    public ItemEnchantments with(Holder<Enchantment> enchantment, int level) {
        Object2IntOpenHashMap<Holder<Enchantment>> copy = new Object2IntOpenHashMap<>(enchantments);
        copy.put(enchantment, level);
        return new ItemEnchantments(copy);
    }

    @Override
    public boolean equals(Object o) { return o instanceof ItemEnchantments e && e.enchantments.equals(enchantments); }

    @Override
    public int hashCode() { return enchantments.hashCode(); }
}
