// Plain stand-in for Entity.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.attachment.*;

import java.util.*;
import java.util.concurrent.atomic.*;
import java.util.function.*;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private double x, y, z;
    protected final RandomSource random = RandomSource.create();
    private RemovalReason removalReason;
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    public void setLevel(Level level) { this.level = level; }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public RegistryAccess registryAccess() { return level.registryAccess(); }

    public RandomSource getRandom() { return random; }

    public DamageSources damageSources() { return level.damageSources(); }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean isSpectator() { return false; }

    public InteractionResult interactAt(Player player, Vec3 localPos, InteractionHand hand) { return InteractionResult.PASS; }

    public ItemEntity spawnAtLocation(ItemStack stack) {
        if (stack.isEmpty() || level.isClientSide()) return null;
        ItemEntity entity = new ItemEntity(level, x, y, z, stack);
        entity.setDefaultPickUpDelay();
        level.addFreshEntity(entity);
        return entity;
    }

    public boolean isRemoved() { return removalReason != null; }

    public RemovalReason getRemovalReason() { return removalReason; }

    /**
     * Asks the level to remove the entity directly, while vanilla notifies the entity's level
     * callback instead.
     */
    public void remove(RemovalReason reason) {
        if (removalReason != null) return;
        removalReason = reason;
        level.removeEntity(this);
    }

    public void discard() { remove(RemovalReason.DISCARDED); }

    public void kill() { remove(RemovalReason.KILLED); }

    @SuppressWarnings("unchecked")
    public <T> T getData(Supplier<AttachmentType<T>> type) {
        return (T) attachments.computeIfAbsent(type.get(), t -> type.get().create());
    }

    @SuppressWarnings("unchecked")
    public <T> T setData(Supplier<AttachmentType<T>> type, T value) {
        T previous = (T) attachments.put(type.get(), value);
        if (level instanceof ServerLevel server && type.get().syncCodec() != null) server.syncAttachment(this, type.get(), value);
        return previous;
    }

    public <T> void receiveData(AttachmentType<T> type, T value) { attachments.put(type, value); }

    /**
     * Saves only serializable attachments, while vanilla also writes position, UUID and other
     * entity state.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        CompoundTag saved = new CompoundTag();
        attachments.forEach((type, value) -> {
            if (type.isSerializable()) saved.put(type.id().toString(), type.serialize(value, registryAccess()));
        });
        if (!saved.isEmpty()) tag.put(AttachmentType.ATTACHMENTS_NBT_KEY, saved);
        return tag;
    }

    /**
     * Restores only attachments from the tag.
     */
    public void load(CompoundTag tag) {
        CompoundTag saved = tag.getCompound(AttachmentType.ATTACHMENTS_NBT_KEY);
        for (String key : saved.getAllKeys()) {
            AttachmentType<?> type = AttachmentType.byId(key);
            if (type != null) attachments.put(type, type.deserialize(saved.getCompound(key), registryAccess()));
        }
    }

    public enum RemovalReason { KILLED, DISCARDED }
}
