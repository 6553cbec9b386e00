// Plain stand-in for Level.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.crafting.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;

import java.util.*;

public abstract class Level {
    private final boolean clientSide;
    private final RandomSource random = RandomSource.create();
    private final DamageSources damageSources = new DamageSources();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final List<SoundEvent> playedSounds = new ArrayList<>();

    protected Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }

    public RandomSource getRandom() { return random; }

    public DamageSources damageSources() { return damageSources; }

    public RegistryAccess registryAccess() { return RegistryAccess.BUILT_IN; }

    public abstract GameRules getGameRules();

    public abstract RecipeManager getRecipeManager();

    public boolean addFreshEntity(Entity entity) {
        entity.setLevel(this);
        if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled()) return false;
        entities.put(entity.getId(), entity);
        return true;
    }

    public void removeEntity(Entity entity) {
        if (entities.remove(entity.getId()) != null) NeoForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity, this));
    }

    public Entity getEntity(int id) { return entities.get(id); }

    public Collection<Entity> getEntities() { return entities.values(); }

    /**
     * Only the sound is recorded here, and the player, entity, source, volume and pitch are
     * ignored; the game plays it to nearby players.
     */
    public void playSound(Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(sound);
    }

    public List<SoundEvent> getPlayedSounds() { return playedSounds; }
}
