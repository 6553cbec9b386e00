// Plain stand-in for net.minecraft.client.main.Main: the game's entry point: boots the game with the mod, logs one player in and reports what loaded.
package net.minecraft.client.main;

import java.util.Map;

import org.spongepowered.asm.mixin.MixinEnvironment;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.loading.MixinAgent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class Main {
    private Main() {}

    private static Minecraft booted;

    /**
     * The one boot the start and the tests share: vanilla content, the mods (constructed, subscribed,
     * registered), the client's mod-bus events, the integrated server with its data loaded; every mixin
     * must have applied.
     */
    public static synchronized Minecraft boot() {
        if (booted != null) return booted;
        try {
            MixinAgent.check();
            for (Object vanilla : new Object[]{SoundEvents.ITEM_BREAK, Attributes.ARMOR, ArmorMaterials.IRON, DataComponents.DAMAGE,
                    Items.AIR, EntityType.PLAYER, CreativeModeTabs.COMBAT, RecipeSerializer.SHAPED_RECIPE, Enchantments.MENDING,
                    NeoForgeRegistries.ATTACHMENT_TYPES, new DamageSources()}) {
                java.util.Objects.requireNonNull(vanilla);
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
