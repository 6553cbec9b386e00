package com.galsavia;

import com.galsavia.item.ArmorPiece;
import com.galsavia.item.ModItems;
import com.galsavia.item.PieceMaterial;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/** The shared boot of the tests: the game stand-in with the mod, and players logged in to it. */
public final class TestGame {
    private TestGame() {}

    public static MinecraftServer server() {
        return Main.boot().getSingleplayerServer();
    }

    /** A new survival player, logged in. */
    public static ServerPlayer player() {
        ServerPlayer player = new ServerPlayer(server(), server().overworld());
        server().getPlayerList().placeNewPlayer(player);
        return player;
    }

    public static ItemStack piece(PieceMaterial material, ArmorPiece piece) {
        return new ItemStack(ModItems.getPiece(material, piece));
    }

    public static ItemStack iron(ArmorPiece piece) {
        return piece(PieceMaterial.IRON, piece);
    }

    public static ItemStack enchanted(ItemStack stack, ResourceKey<Enchantment> enchantment, int level) {
        stack.enchant(BuiltInRegistries.ENCHANTMENT.getHolder(enchantment.location()).orElseThrow(), level);
        return stack;
    }

    /** The stacks of the item entities the action adds to the server level. */
    public static List<ItemStack> drops(Runnable action) {
        List<Entity> before = List.copyOf(server().overworld().getEntities());
        action.run();
        return server().overworld().getEntities().stream().filter(e -> e instanceof ItemEntity && !before.contains(e))
                .map(e -> ((ItemEntity) e).getItem()).toList();
    }

    /** The client's copy of a server entity. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> T client(T entity) {
        return (T) Minecraft.getInstance().level.getEntity(entity.getId());
    }
}
