// Plain stand-in for ItemStack.
package net.minecraft.world.item;

import com.google.gson.*;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;

import java.util.*;
import java.util.function.*;

public final class ItemStack {
    /** The components that differ from the item's defaults, by component id. */
    private static final Codec<Map<DataComponentType<?>, Object>> PATCH_CODEC = new Codec<>() {
        @Override
        public <T> DataResult<Pair<Map<DataComponentType<?>, Object>, T>> decode(DynamicOps<T> ops, T input) {
            Map<DataComponentType<?>, Object> patch = new LinkedHashMap<>();
            ((JsonElement) input).getAsJsonObject().entrySet().forEach(e -> {
                DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(e.getKey()));
                patch.put(type, fromJson(type, e.getValue()));
            });
            return DataResult.success(Pair.of(patch, input));
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encode(Map<DataComponentType<?>, Object> patch, DynamicOps<T> ops, T prefix) {
            JsonObject out = new JsonObject();
            patch.forEach((type, value) -> {
                if (type.codec() != null) out.add(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString(), toJson(type, value));
            });
            return DataResult.success((T) out);
        }
    };

    /**
     * Any integer count is accepted here, whereas the game accepts only 1 to 99 and rejects air as
     * the id.
     */
    public static final Codec<ItemStack> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("id").forGetter(ItemStack::getItem),
            Codec.INT.optionalFieldOf("count", 1).forGetter(ItemStack::getCount),
            PATCH_CODEC.optionalFieldOf("components", Map.of()).forGetter(ItemStack::patch)
    ).apply(instance, ItemStack::new));

    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of(
            ItemStack::writeOptional, ItemStack::readOptional);

    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
        if (this.item != null) components.putAll(this.item.components().asMap());
    }

    private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> patch) {
        this(item, count);
        components.putAll(patch);
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public boolean is(Item other) { return getItem() == other; }

    public boolean is(TagKey<Item> tag) { return getItem().builtInRegistryHolder().is(tag); }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void grow(int amount) { setCount(count + amount); }

    public void shrink(int amount) { grow(-amount); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }

    public <T> T get(Supplier<? extends DataComponentType<? extends T>> type) { return get(type.get()); }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = get(type);
        return value != null ? value : defaultValue;
    }

    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    public Map<DataComponentType<?>, Object> patch() {
        Map<DataComponentType<?>, Object> patch = new LinkedHashMap<>();
        Map<DataComponentType<?>, Object> defaults = getItem().components().asMap();
        components.forEach((type, value) -> {
            if (!Objects.equals(defaults.get(type), value)) patch.put(type, value);
        });
        return patch;
    }

    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }

    public boolean isStackable() { return getMaxStackSize() > 1 && (!isDamageableItem() || !isDamaged()); }

    public boolean isDamageableItem() { return has(DataComponents.MAX_DAMAGE) && has(DataComponents.DAMAGE); }

    public boolean isDamaged() { return isDamageableItem() && getDamageValue() > 0; }

    public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }

    public int getDamageValue() { return Math.max(0, Math.min(getOrDefault(DataComponents.DAMAGE, 0), getMaxDamage())); }

    public void setDamageValue(int damage) { set(DataComponents.DAMAGE, Math.max(0, Math.min(damage, getMaxDamage()))); }

    public void hurtAndBreak(int amount, ServerLevel level, LivingEntity entity, Consumer<Item> onBroken) {
        if (!isDamageableItem() || (entity instanceof Player player && player.hasInfiniteMaterials()) || amount <= 0) return;
        // This skips the enchantment reduction of durability loss, such as Unbreaking, and the
        // durability advancement trigger, both of which the game applies before adding damage.
        int damage = getDamageValue() + amount;
        setDamageValue(damage);
        if (damage >= getMaxDamage()) {
            Item broken = getItem();
            shrink(1);
            onBroken.accept(broken);
        }
    }

    /**
     * This is always true, whereas the game spares fire-resistant items from fire damage.
     */
    public boolean canBeHurtBy(DamageSource source) { return true; }

    public boolean canEquip(EquipmentSlot slot, LivingEntity entity) { return entity.getEquipmentSlotForItem(this) == slot; }

    public ItemEnchantments getEnchantments() { return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY); }

    public ItemEnchantments getAllEnchantments(HolderLookup.RegistryLookup<Enchantment> lookup) { return getEnchantments(); }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        set(DataComponents.ENCHANTMENTS, getEnchantments().with(enchantment, level));
    }

    /**
     * This ignores the glint override component, which the game checks first.
     */
    public boolean hasFoil() { return !getEnchantments().isEmpty(); }

    /**
     * This skips the item-name component, which the game uses before falling back to the
     * translated default name.
     */
    public Component getHoverName() {
        Component name = get(DataComponents.CUSTOM_NAME);
        return name != null ? name : Component.translatable(getItem().getDescriptionId());
    }

    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count, components); }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = copy();
        if (!copy.isEmpty()) copy.setCount(count);
        return copy;
    }

    public ItemStack copyAndClear() {
        ItemStack copy = copy();
        setCount(0);
        return copy;
    }

    public ItemStack split(int amount) {
        ItemStack part = copyWithCount(Math.min(amount, getCount()));
        shrink(part.getCount());
        return part;
    }

    public ItemStack transmuteCopy(ItemLike other, int count) {
        return isEmpty() ? EMPTY : new ItemStack(other.asItem(), count, patch());
    }

    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.is(b.getItem()); }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.is(b.getItem()) && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components));
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
    }

    /**
     * Empty stacks are encoded here rather than refused, whereas the game throws on saving an
     * empty stack.
     */
    public Tag save(HolderLookup.Provider registries) {
        return Tag.of(CODEC.encodeStart(JsonOps.INSTANCE, this).getOrThrow());
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        if (tag.isEmpty()) return EMPTY;
        return CODEC.parse(JsonOps.INSTANCE, tag.asJson()).result().orElse(EMPTY);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void writeOptional(RegistryFriendlyByteBuf buf, ItemStack stack) {
        buf.writeVarInt(stack.getCount());
        if (stack.isEmpty()) return;
        buf.writeVarInt(BuiltInRegistries.ITEM.getId(stack.getItem()));
        Map<DataComponentType<?>, Object> patch = stack.patch();
        buf.writeVarInt(patch.size());
        patch.forEach((type, value) -> {
            buf.writeVarInt(BuiltInRegistries.DATA_COMPONENT_TYPE.getId(type));
            if (type.streamCodec() != null) ((StreamCodec) type.streamCodec()).encode(buf, value);
            else buf.writeUtf(toJson(type, value).toString());
        });
    }

    private static ItemStack readOptional(RegistryFriendlyByteBuf buf) {
        int count = buf.readVarInt();
        if (count <= 0) return EMPTY;
        Item item = BuiltInRegistries.ITEM.byId(buf.readVarInt());
        Map<DataComponentType<?>, Object> patch = new LinkedHashMap<>();
        for (int i = buf.readVarInt(); i > 0; i--) {
            DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.byId(buf.readVarInt());
            patch.put(type, type.streamCodec() != null ? type.streamCodec().decode(buf) : fromJson(type, JsonParser.parseString(buf.readUtf())));
        }
        return new ItemStack(item, count, patch);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static JsonElement toJson(DataComponentType type, Object value) { return (JsonElement) type.codec().encodeStart(JsonOps.INSTANCE, value).getOrThrow(); }

    private static Object fromJson(DataComponentType<?> type, JsonElement json) { return type.codec().parse(JsonOps.INSTANCE, json).getOrThrow(); }
}
