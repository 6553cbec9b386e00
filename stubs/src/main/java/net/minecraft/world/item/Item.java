// Plain stand-in for Item.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;

import java.util.*;
import java.util.function.*;

public class Item implements ItemLike {
    private final Properties properties;
    private DataComponentMap components;

    public Item(Properties properties) {
        this.properties = properties;
    }

    public DataComponentMap components() {
        if (components == null) {
            Map<DataComponentType<?>, Object> map = new LinkedHashMap<>();
            properties.components.forEach((type, value) -> map.put(type.get(), value));
            components = DataComponentMap.of(map);
        }
        return components;
    }

    @Override
    public Item asItem() { return this; }

    public Holder<Item> builtInRegistryHolder() { return BuiltInRegistries.ITEM.wrapAsHolder(this); }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public int getEnchantmentValue() { return 0; }

    public boolean isValidRepairItem(ItemStack stack, ItemStack repairCandidate) { return false; }

    @SuppressWarnings("deprecation")
    public ItemAttributeModifiers getDefaultAttributeModifiers() { return ItemAttributeModifiers.EMPTY; }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return id == null ? super.toString() : id.toString();
    }

    public static class Properties {
        final Map<Supplier<? extends DataComponentType<?>>, Object> components = new LinkedHashMap<>(); // later entries win

        /**
         * Only max stack size 64 is preset, whereas the game's properties also preset lore,
         * enchantments, repair cost, attribute modifiers and rarity.
         */
        public Properties() {
            component(DataComponents.MAX_STACK_SIZE, 64);
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            return component(() -> type, value);
        }

        public <T> Properties component(Supplier<? extends DataComponentType<T>> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties stacksTo(int max) { return component(DataComponents.MAX_STACK_SIZE, max); }

        public Properties durability(int max) {
            return component(DataComponents.MAX_DAMAGE, max).component(DataComponents.DAMAGE, 0).stacksTo(1);
        }
    }
}
