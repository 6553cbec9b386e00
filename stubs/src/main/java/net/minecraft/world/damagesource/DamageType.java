// Plain stand-in for DamageType.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {}
