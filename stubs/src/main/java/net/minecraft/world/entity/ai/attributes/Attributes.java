// Plain stand-in for Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;

public final class Attributes {
    private Attributes() {}

    public static final Holder<Attribute> ARMOR = register(0, 0, 30);
    public static final Holder<Attribute> ARMOR_TOUGHNESS = register(0, 0, 20);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register(0, 0, 1);
    public static final Holder<Attribute> MAX_HEALTH = register(20, 1, 1024);
    public static final Holder<Attribute> SCALE = register(1, 0.0625, 16);

    private static Holder<Attribute> register(double defaultValue, double min, double max) {
        // Direct holders, unregistered; Minecraft registers each in the attribute registry.
        return Holder.direct(new Attribute(defaultValue, min, max));
    }
}
