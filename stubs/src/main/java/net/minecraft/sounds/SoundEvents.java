// Plain stand-in for SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public final class SoundEvents {
    private SoundEvents() {}

    public static final SoundEvent ITEM_BREAK = register("entity.item.break").value();
    public static final Holder<SoundEvent> ARMOR_EQUIP_LEATHER = register("item.armor.equip_leather");
    public static final Holder<SoundEvent> ARMOR_EQUIP_CHAIN = register("item.armor.equip_chain");
    public static final Holder<SoundEvent> ARMOR_EQUIP_IRON = register("item.armor.equip_iron");
    public static final Holder<SoundEvent> ARMOR_EQUIP_GOLD = register("item.armor.equip_gold");
    public static final Holder<SoundEvent> ARMOR_EQUIP_DIAMOND = register("item.armor.equip_diamond");
    public static final Holder<SoundEvent> ARMOR_EQUIP_NETHERITE = register("item.armor.equip_netherite");
    public static final Holder<SoundEvent> ARMOR_EQUIP_ELYTRA = register("item.armor.equip_elytra");
    public static final Holder<SoundEvent> ARMOR_EQUIP_GENERIC = register("item.armor.equip_generic");

    /**
     * Returns a direct holder without registering the sound event, unlike vanilla.
     */
    private static Holder<SoundEvent> register(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        return Holder.direct(new SoundEvent(id));
    }
}
