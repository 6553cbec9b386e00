/*
 * Registers one creative tab, placed after the vanilla combat tab and titled by the
 * itemGroup.galsavia translation key, with a netherite torso piece as its icon. Its contents are
 * rebuilt by displayItems each time the tab is filled.
 */
package com.galsavia;

import com.galsavia.item.ArmorPiece;
import com.galsavia.item.ModItems;
import com.galsavia.item.PieceMaterial;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {
    private ModCreativeTabs() {}

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, GalsaVia.MODID);

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> PER_LIMB_ARMOR = TABS.register(
            "galsavia",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.galsavia"))
                    .icon(() -> new ItemStack(
                            ModItems.getPiece(PieceMaterial.NETHERITE, ArmorPiece.TORSO)))
                    .withTabsBefore(CreativeModeTabs.COMBAT)
                    .displayItems((parameters, output) -> {
                        // The outer loop runs over pieces, so every material of one piece is
                        // listed together, in enum declaration order.
                        for (ArmorPiece piece : ArmorPiece.values()) {
                            for (PieceMaterial material : PieceMaterial.values()) {
                                Item item = ModItems.getPiece(material, piece);
                                // ModItems.getPiece returns null for a material and piece pair
                                // with no item, and such pairs are skipped.
                                if (item != null) output.accept(new ItemStack(item));
                            }
                        }
                    })
                    .build());
}
