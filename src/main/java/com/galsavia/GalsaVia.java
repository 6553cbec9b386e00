/*
 * Mod entry point. The constructor attaches every deferred register (items, creative tabs, recipe
 * serializers, loot modifier serializers, data components, attachments) to the mod event bus, then
 * registers ModEvents' handlers on the game event bus.
 */
package com.galsavia;

import com.galsavia.data.PieceEquipment;
import com.galsavia.item.ModItems;
import com.galsavia.item.ModRecipes;
import com.galsavia.loot.ModLootModifiers;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod(GalsaVia.MODID)
public class GalsaVia {
    public static final String MODID = "galsavia";

    public GalsaVia(IEventBus modBus, ModContainer container) {
        // Each register must be attached during construction, so its entries exist when the
        // registry events fire.
        ModItems.ITEMS.register(modBus);
        ModCreativeTabs.TABS.register(modBus);
        ModRecipes.RECIPE_SERIALIZERS.register(modBus);
        ModLootModifiers.SERIALIZERS.register(modBus);
        GalsaViaComponents.COMPONENTS.register(modBus);
        PieceEquipment.ATTACHMENTS.register(modBus);

        // Static @SubscribeEvent methods only.
        NeoForge.EVENT_BUS.register(ModEvents.class);
    }
}
