package com.galsavia;

import com.galsavia.data.*;
import com.galsavia.item.*;
import net.minecraft.client.*;
import net.minecraft.client.main.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;

import java.util.*;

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

    /** Uses the stack from the main hand, as a use-item packet does. */
    public static InteractionResult use(ServerPlayer player, ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return player.connection.handleUseItem(InteractionHand.MAIN_HAND);
    }

    public static void wear(LivingEntity entity, ArmorPiece piece, ItemStack stack) {
        PieceEquipment.set(entity, piece.getId(), stack);
        if (entity instanceof Player player) PieceEquipment.refreshAttributes(player);
    }

    /** Whether the entity wears the iron piece of that kind. */
    public static boolean wears(LivingEntity entity, ArmorPiece piece) {
        return PieceEquipment.get(entity, piece.getId()).is(iron(piece).getItem());
    }

    public static double armor(LivingEntity entity) {
        return Math.round(entity.getAttributeValue(Attributes.ARMOR) * 10) / 10.0;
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
