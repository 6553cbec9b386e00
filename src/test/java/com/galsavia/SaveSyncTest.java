package com.galsavia;

import static com.galsavia.TestGame.iron;
import static com.galsavia.TestGame.piece;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsavia.data.PieceEquipment;
import com.galsavia.item.ArmorPiece;
import com.galsavia.item.PieceMaterial;

import io.netty.buffer.Unpooled;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** Job 21: worn pieces are saved with the entity and reach the client. */
class SaveSyncTest {
    private static void assertSamePieces(LivingEntity expected, LivingEntity actual) {
        for (int i = 0; i < 8; i++) {
            assertTrue(ItemStack.matches(PieceEquipment.get(expected, i), PieceEquipment.get(actual, i)), "slot " + i);
        }
    }

    @Test
    void piecesAreSavedAndLoadedWithPlayersAndStands() {
        ServerPlayer player = TestGame.player();
        ItemStack torso = iron(ArmorPiece.TORSO);
        torso.setDamageValue(45);
        torso.set(DataComponents.CUSTOM_NAME, Component.literal("Old Faithful"));
        PieceEquipment.set(player, 0, torso);
        PieceEquipment.set(player, 7, piece(PieceMaterial.LEATHER, ArmorPiece.BOOT_RIGHT));
        CompoundTag saved = player.saveWithoutId(new CompoundTag());

        ServerPlayer loaded = new ServerPlayer(TestGame.server(), TestGame.server().overworld());
        loaded.load(saved);
        TestGame.server().getPlayerList().placeNewPlayer(loaded);
        assertSamePieces(player, loaded);
        assertEquals("Old Faithful", PieceEquipment.get(loaded, 0).getHoverName().getString());
        assertEquals(ArmorPiece.TORSO, PieceEquipment.get(loaded, 0).get(GalsaViaComponents.PIECE));
        assertEquals(5.0, loaded.getAttributeValue(Attributes.ARMOR), 1e-6);

        ArmorStand stand = EntityType.ARMOR_STAND.create(TestGame.server().overworld());
        PieceEquipment.set(stand, 3, iron(ArmorPiece.WAIST));
        ArmorStand copy = EntityType.ARMOR_STAND.create(TestGame.server().overworld());
        copy.load(stand.saveWithoutId(new CompoundTag()));
        assertSamePieces(stand, copy);
    }

    @Test
    void equippedAndClearedSlotsReachTheClient() {
        ServerPlayer player = TestGame.player();
        Player client = TestGame.client((Player) player);
        ItemStack waist = iron(ArmorPiece.WAIST);
        waist.setDamageValue(3);
        PieceEquipment.set(player, 3, waist);
        assertSamePieces(player, client);
        PieceEquipment.set(player, 3, ItemStack.EMPTY);
        assertTrue(PieceEquipment.get(client, 3).isEmpty());
    }

    @Test
    void anOutOfRangePieceIdDecodesAsTheTorso() {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), TestGame.server().registryAccess());
        buf.writeByte(42);
        assertEquals(ArmorPiece.TORSO, ArmorPiece.STREAM_CODEC.decode(buf));
    }
}
