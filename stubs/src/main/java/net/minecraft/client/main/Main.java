// Plain stand-in for Main.
package net.minecraft.client.main;

import net.minecraft.client.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.item.enchantment.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.registries.*;
import org.spongepowered.asm.mixin.*;

import java.util.*;

public final class Main {
    private Main() {}

    private static Minecraft booted;

    public static synchronized Minecraft boot() {
        if (booted != null) return booted;
        try {
            MixinAgent.check();
            for (Object vanilla : new Object[]{SoundEvents.ITEM_BREAK, Attributes.ARMOR, ArmorMaterials.IRON, DataComponents.DAMAGE,
                    Items.AIR, EntityType.PLAYER, CreativeModeTabs.COMBAT, RecipeSerializer.SHAPED_RECIPE, Enchantments.MENDING,
                    NeoForgeRegistries.ATTACHMENT_TYPES, new DamageSources()}) {
                Objects.requireNonNull(vanilla);
            }
            ModLoader.loadMods(Dist.CLIENT);
            Minecraft minecraft = Minecraft.getInstance();
            for (ModContainer mod : ModLoader.getMods()) minecraft.initRendering(mod.getEventBus());
            minecraft.startSingleplayer();
            minecraft.getSingleplayerServer().reloadResources();
            MixinEnvironment.getCurrentEnvironment().audit();
            MixinAgent.check();
            booted = minecraft;
            return minecraft;
        } catch (Exception e) {
            throw new IllegalStateException("Boot failed", e);
        }
    }

    /**
     * Prints a load summary and returns, unlike the real entry point, which parses arguments and
     * runs the game loop.
     */
    public static void main(String[] args) {
        Minecraft minecraft = boot();
        MinecraftServer server = minecraft.getSingleplayerServer();
        ServerPlayer player = new ServerPlayer(server, server.overworld());
        server.getPlayerList().placeNewPlayer(player);
        for (ModContainer mod : ModLoader.getMods()) System.out.println("Loaded mod: " + mod.getModId());
        long pieces = BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals("galsavia")).count();
        System.out.println("Piece items: " + pieces);
        for (CreativeModeTab tab : CreativeModeTabs.tabs()) {
            ResourceLocation id = BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab);
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false, server.registryAccess()));
            System.out.println("Creative tab " + id + " \"" + tab.getDisplayName().getString() + "\": " + tab.getDisplayItems().size() + " items");
        }
        for (Object subscribed : ModLoader.getSubscribed()) {
            System.out.println("Subscribed: " + (subscribed instanceof Class<?> c ? c.getName() : subscribed.getClass().getName()));
        }
        System.out.println("Player logged in: armour " + player.getArmorValue());
    }
}
