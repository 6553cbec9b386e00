// Plain stand-in for DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

import java.util.*;

public class DamageSources {
    private static final Holder<DamageType> GENERIC = register("generic");
    private static final Holder<DamageType> GENERIC_KILL = register("generic_kill");
    private static final Holder<DamageType> MOB_ATTACK = register("mob_attack");
    private static final Holder<DamageType> PLAYER_ATTACK = register("player");
    private static final Holder<DamageType> THORNS = register("thorns");

    static {
        // Only generic_kill bypasses armor here, while vanilla's tag, loaded from data, lists many
        // more damage types.
        BuiltInRegistries.DAMAGE_TYPE.bindTags(Map.of(DamageTypeTags.BYPASSES_ARMOR, List.of(GENERIC_KILL.value())));
    }

    private static Holder<DamageType> register(String name) {
        return Registry.registerForHolder(BuiltInRegistries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name), new DamageType(name));
    }

    public DamageSource generic() { return new DamageSource(GENERIC, null); }

    public DamageSource genericKill() { return new DamageSource(GENERIC_KILL, null); }

    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(MOB_ATTACK, mob); }

    public DamageSource playerAttack(net.minecraft.world.entity.player.Player player) { return new DamageSource(PLAYER_ATTACK, player); }

    public DamageSource thorns(Entity source) { return new DamageSource(THORNS, source); }
}
