// Plain stand-in for CreativeModeTabs.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

import java.util.*;

public final class CreativeModeTabs {
    private CreativeModeTabs() {}

    public static final ResourceKey<CreativeModeTab> COMBAT = key("combat");
    public static final ResourceKey<CreativeModeTab> INVENTORY = key("inventory");

    static {
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, COMBAT.location(), CreativeModeTab.builder()
                .title(Component.translatable("itemGroup.combat")).icon(() -> new ItemStack(Items.IRON_CHESTPLATE))
                .displayItems((parameters, output) -> BuiltInRegistries.ITEM.forEach(item -> {
                    // Only armor and elytra here; Minecraft's combat tab also lists weapons and
                    // other gear.
                    if (item instanceof ArmorItem || item instanceof ElytraItem) output.accept(new ItemStack(item));
                })).build());
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, INVENTORY.location(), CreativeModeTab.builder()
                .title(Component.translatable("itemGroup.inventory")).type(CreativeModeTab.Type.INVENTORY).build());
    }

    private static ResourceKey<CreativeModeTab> key(String name) {
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace(name));
    }

    /** Category tabs in registration order, each moved right after the tabs it names as before it; the inventory tab last. */
    public static List<CreativeModeTab> tabs() {
        List<CreativeModeTab> ordered = new ArrayList<>();
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            if (tab.getType() != CreativeModeTab.Type.CATEGORY) continue;
            int at = tab.tabsBefore().isEmpty() ? ordered.size() : 0;
            for (ResourceKey<CreativeModeTab> before : tab.tabsBefore()) {
                at = Math.max(at, ordered.indexOf(BuiltInRegistries.CREATIVE_MODE_TAB.get(before.location())) + 1);
            }
            ordered.add(at, tab);
        }
        ordered.add(BuiltInRegistries.CREATIVE_MODE_TAB.get(INVENTORY.location()));
        return ordered;
    }
}
