// Plain stand-in for LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

import java.util.*;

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
        // Any attribute is created on first request with its default value, while the game's
        // attribute map returns null for attributes the entity type does not have.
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
     * No hurt cooldown, absorption or resistance step applies here, so back-to-back hits all land
     * in full, unlike the game.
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
        // Non-players are removed at once, while in the game the body stays for its death
        // animation and is removed later.
        if (!(this instanceof net.minecraft.world.entity.player.Player)) remove(RemovalReason.KILLED);
    }

    protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
        List<ItemEntity> drops = new ArrayList<>();
        dropEquipment(drops);
        LivingDropsEvent event = NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, true));
        if (!event.isCanceled()) event.getDrops().forEach(level::addFreshEntity);
    }

    protected void dropEquipment(List<ItemEntity> drops) {}

    protected ItemEntity createDrop(ItemStack stack) {
        ItemEntity drop = new ItemEntity(level(), getX(), getY(), getZ(), stack);
        drop.setDefaultPickUpDelay();
        return drop;
    }

    @Override
    public void kill() { hurt(level().damageSources().genericKill(), Float.MAX_VALUE); }
}
