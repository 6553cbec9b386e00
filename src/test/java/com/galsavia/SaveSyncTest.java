/*
 * Checks that pieces worn through PieceEquipment survive a save and load for players and armour
 * stands, and that the server's piece slots reach the client. It also checks how a piece id
 * outside the enum's range decodes. Slots are compared with ItemStack.matches, so damage, names
 * and components must all match.
 */
package com.galsavia;

import static com.galsavia.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.galsavia.data.*;
import com.galsavia.item.*;
import io.netty.buffer.*;
import net.minecraft.core.component.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.decoration.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;

/** Job 21: worn pieces are saved with the entity and reach the client. */
class SaveSyncTest {
    private static void assertSamePieces(LivingEntity expected, LivingEntity actual) {
        // Slots 0 to 7 are every piece slot compared here.
        for (int i = 0; i < 8; i++) {
            assertTrue(ItemStack.matches(PieceEquipment.get(expected, i), PieceEquipment.get(actual, i)), "slot " + i);
        }
    }

    @Test
    void piecesAreSavedAndLoadedWithPlayersAndStands() {
        ServerPlayer player = player();
        ItemStack torso = iron(ArmorPiece.TORSO);
        torso.setDamageValue(45);
        torso.set(DataComponents.CUSTOM_NAME, Component.literal("Old Faithful"));
        // The torso item gets a PIECE component saying WAIST. The round trip must keep that
        // component exactly as set.
        torso.set(GalsaViaComponents.PIECE.get(), ArmorPiece.WAIST);
        PieceEquipment.set(player, 0, torso);
        PieceEquipment.set(player, 7, piece(PieceMaterial.LEATHER, ArmorPiece.BOOT_RIGHT));
        CompoundTag saved = player.saveWithoutId(new CompoundTag());

        ServerPlayer loaded = new ServerPlayer(server(), server().overworld());
        loaded.load(saved);
        server().getPlayerList().placeNewPlayer(loaded);
        assertSamePieces(player, loaded);
        assertEquals("Old Faithful", PieceEquipment.get(loaded, 0).getHoverName().getString());
        // 5.0 is the iron torso's 4.5 plus 0.5 from the leather boot.
        assertEquals(5.0, loaded.getAttributeValue(Attributes.ARMOR), 1e-6);

        ArmorStand stand = EntityType.ARMOR_STAND.create(server().overworld());
        PieceEquipment.set(stand, 3, iron(ArmorPiece.WAIST));
        ArmorStand copy = EntityType.ARMOR_STAND.create(server().overworld());
        // An armour stand's pieces round-trip through the same save and load.
        copy.load(stand.saveWithoutId(new CompoundTag()));
        assertSamePieces(stand, copy);
    }

    @Test
    void equippedAndClearedSlotsReachTheClient() {
        ServerPlayer player = player();
        Player client = client((Player) player);
        ItemStack waist = iron(ArmorPiece.WAIST);
        waist.setDamageValue(3);
        waist.set(GalsaViaComponents.PIECE.get(), ArmorPiece.LEG_LEFT);
        PieceEquipment.set(player, 3, waist);
        // Right after the server sets slot 3, the client copy matches it, damage and component
        // included.
        assertSamePieces(player, client);
        // Clearing the slot reaches the client too, so the client does not keep a stale waist.
        PieceEquipment.set(player, 3, ItemStack.EMPTY);
        assertTrue(PieceEquipment.get(client, 3).isEmpty());
    }

    @Test
    void anOutOfRangePieceIdDecodesAsTheTorso() {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), server().registryAccess());
        // 42 is past every piece ordinal, and it decodes as TORSO rather than failing.
        buf.writeByte(42);
        assertEquals(ArmorPiece.TORSO, ArmorPiece.STREAM_CODEC.decode(buf));
    }
}
