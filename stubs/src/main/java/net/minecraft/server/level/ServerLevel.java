// Plain stand-in for net.minecraft.server.level.ServerLevel: the integrated server's level, mirrored into the client level.
package net.minecraft.server.level;

import io.netty.buffer.Unpooled;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentType;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    @Override
    public GameRules getGameRules() { return server.getGameRules(); }

    @Override
    public RecipeManager getRecipeManager() { return server.getRecipeManager(); }

    /** Adds the entity, then spawns its copy on the client from its saved form (the spawn packet). */
    @Override
    public boolean addFreshEntity(Entity entity) {
        if (!super.addFreshEntity(entity)) return false;
        ClientLevel client = server.clientLevel();
        if (client != null) {
            Entity copy = entity instanceof Player ? new net.minecraft.client.player.RemotePlayer(client) : entity.getType().create(client);
            copy.setId(entity.getId());
            copy.load(entity.saveWithoutId(new CompoundTag()));
            client.addFreshEntity(copy);
        }
        return true;
    }

    @Override
    public void removeEntity(Entity entity) {
        super.removeEntity(entity);
        ClientLevel client = server.clientLevel();
        Entity copy = client == null ? null : client.getEntity(entity.getId());
        if (copy != null) copy.remove(Entity.RemovalReason.DISCARDED);
    }

    /** Sends a synced attachment to the client's copy of the entity through its stream codec. */
    public <T> void syncAttachment(Entity entity, AttachmentType<T> type, T value) {
        ClientLevel client = server.clientLevel();
        Entity copy = client == null ? null : client.getEntity(entity.getId());
        if (copy == null) return;
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), registryAccess());
        type.syncCodec().encode(buf, value);
        copy.receiveData(type, type.syncCodec().decode(buf));
    }
}
