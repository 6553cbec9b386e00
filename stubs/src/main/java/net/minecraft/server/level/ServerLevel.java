// Plain stand-in for ServerLevel.
package net.minecraft.server.level;

import io.netty.buffer.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.attachment.*;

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

    /**
     * Also copies the entity into the client level through its saved data, in place of vanilla's
     * spawn packets.
     */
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

    /**
     * Delivers the value to the client copy in memory, without any packet.
     */
    public <T> void syncAttachment(Entity entity, AttachmentType<T> type, T value) {
        ClientLevel client = server.clientLevel();
        Entity copy = client == null ? null : client.getEntity(entity.getId());
        if (copy == null) return;
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), registryAccess());
        type.syncCodec().encode(buf, value);
        copy.receiveData(type, type.syncCodec().decode(buf));
    }
}
