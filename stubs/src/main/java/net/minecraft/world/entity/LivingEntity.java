// Plain stand-in for net.minecraft.world.entity.LivingEntity: equipment, attributes, hurting (with NeoForge's damage event) and death drops.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    public float yBodyRot;
    private float health;
    private boolean dead;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.health = getMaxHealth();
    }

    public abstract ItemStack getItemBySlot(EquipmentSlot slot);

    public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);

    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public double getAttributeValue(Holder<Attribute> attribute) { return getAttribute(attribute).getValue(); }

    public int getArmorValue() { return (int) Math.floor(getAttributeValue(Attributes.ARMOR)); }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

    public boolean isDeadOrDying() { return health <= 0; }

    public float getScale() { return (float) getAttributeValue(Attributes.SCALE); }

    public boolean isBaby() { return false; }

    public float getAgeScale() { return isBaby() ? 0.5F : 1.0F; }

    public boolean canUseSlot(EquipmentSlot slot) { return true; }

    public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
        return stack.getItem() instanceof Equipable equipable ? equipable.getEquipmentSlot() : EquipmentSlot.MAINHAND;
    }

    /** Plays the equip sound when a wearable item goes into its own slot. */
    public void onEquipItem(EquipmentSlot slot, ItemStack oldItem, ItemStack newItem) {
        if (level().isClientSide() || ItemStack.isSameItemSameComponents(oldItem, newItem)) return;
        if (newItem.getItem() instanceof Equipable equipable && equipable.getEquipmentSlot() == slot) {
            level().playSound(null, this, equipable.getEquipSound().value(), SoundSource.PLAYERS, 1F, 1F);
        }
    }

    public void onEquippedItemBroken(Item item, EquipmentSlot slot) {
        level().playSound(null, this, SoundEvents.ITEM_BREAK, SoundSource.PLAYERS, 1F, 1F);
    }

    /**
     * Applies armour (unless the source bypasses it) and enchantment protection, posts
     * LivingDamageEvent.Post with the original damage, runs post-attack enchantments, then dies at 0 health.
     */
    public boolean hurt(DamageSource source, float amount) {
        if (!(level() instanceof ServerLevel level) || isRemoved() || dead) return false;
        float damage = amount;
        if (!source.is(DamageTypeTags.BYPASSES_ARMOR)) {
            float armor = getArmorValue();
            float toughness = (float) getAttributeValue(Attributes.ARMOR_TOUGHNESS);
            float reduced = Math.max(armor / 5F, armor - 4F * damage / (toughness + 8F));
            damage *= 1F - Math.min(20F, reduced) / 25F;
        }
        float protection = Math.min(20F, EnchantmentHelper.getDamageProtection(level, this, source));
        damage *= 1F - protection / 25F;
        setHealth(health - damage);
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, amount, damage));
        EnchantmentHelper.doPostAttackEffects(level, this, source);
        if (isDeadOrDying()) die(source);
        return true;
    }

    public void die(DamageSource source) {
        if (dead || level().isClientSide()) return;
        dead = true;
        dropAllDeathLoot((ServerLevel) level(), source);
        if (!(this instanceof net.minecraft.world.entity.player.Player)) remove(RemovalReason.KILLED);
    }

    public boolean isDead() { return dead; }

    /** Gathers the death drops, lets LivingDropsEvent change them, then spawns what is left. */
    protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
        List<ItemEntity> drops = new ArrayList<>();
        dropEquipment(drops);
        LivingDropsEvent event = NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, true));
        if (!event.isCanceled()) event.getDrops().forEach(level::addFreshEntity);
    }

    /** Adds the death drops of equipment; mobs drop what they wear. */
    protected void dropEquipment(List<ItemEntity> drops) {}

    protected ItemEntity createDrop(ItemStack stack) {
        ItemEntity drop = new ItemEntity(level(), getX(), getY(), getZ(), stack);
        drop.setDefaultPickUpDelay();
        return drop;
    }

    @Override
    public void kill() { hurt(level().damageSources().genericKill(), Float.MAX_VALUE); }
}
