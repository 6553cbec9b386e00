/*
 * Checks what the registries hold once the test server has booted: one piece item for each
 * material and piece, the recipe serializers, the loot modifier codec, the data component and the
 * attachment type. It also checks the mod's creative tab, its place after the combat tab and its
 * ordering. The numbers pinned here are the iron pieces' defense and durability.
 */
package com.galsavia;

import static org.junit.jupiter.api.Assertions.*;

import com.galsavia.data.*;
import com.galsavia.item.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.registries.*;
import org.junit.jupiter.api.*;

import java.util.*;

/** Jobs 1 and 2: the registries after boot, and the creative tab. */
class LoadTest {
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("galsavia", path);
    }

    @Test
    void registriesHoldThePiecesAndTheModsEntries() {
        // Called only so that the server, and with it the registries, exists before lookups.
        TestGame.server();
        for (PieceMaterial material : PieceMaterial.values()) {
            for (ArmorPiece piece : ArmorPiece.values()) {
                // Item ids follow material name, underscore, piece name. Every pair must resolve
                // to a PieceItem.
                Item item = BuiltInRegistries.ITEM.get(id(material.getName() + "_" + piece.getSerializedName()));
                assertInstanceOf(PieceItem.class, item, material + " " + piece);
            }
        }
        // Six materials times eight pieces is 48, so together with the loop above, the mod's
        // namespace holds no item besides the pieces.
        assertEquals(48, BuiltInRegistries.ITEM.keySet().stream().filter(k -> k.getNamespace().equals("galsavia")).count());
        PieceItem torso = (PieceItem) ModItems.getPiece(PieceMaterial.IRON, ArmorPiece.TORSO);
        assertEquals(4.5F, torso.getDefense());
        // An iron torso of 180 plus two shoulders of 30 adds up to 240, vanilla's iron chestplate
        // durability.
        assertEquals(180, new ItemStack(torso).getMaxDamage());
        PieceItem shoulder = (PieceItem) ModItems.getPiece(PieceMaterial.IRON, ArmorPiece.SHOULDER_LEFT);
        assertEquals(0.8F, shoulder.getDefense());
        assertEquals(30, new ItemStack(shoulder).getMaxDamage());
        PieceItem boot = (PieceItem) ModItems.getPiece(PieceMaterial.IRON, ArmorPiece.BOOT_RIGHT);
        assertEquals(1.0F, boot.getDefense());
        // 98 is vanilla's iron boots durability of 195 halved and rounded up. Two boots at 1.0
        // defense make vanilla's 2.
        assertEquals(98, new ItemStack(boot).getMaxDamage());
        assertEquals(ArmorPiece.BOOT_RIGHT, new ItemStack(boot).get(GalsaViaComponents.PIECE));

        assertNotNull(BuiltInRegistries.RECIPE_SERIALIZER.get(id("armor_split")));
        assertNotNull(BuiltInRegistries.RECIPE_SERIALIZER.get(id("found_armor_split")));
        assertNotNull(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(id("replace_armor")));
        assertNotNull(BuiltInRegistries.DATA_COMPONENT_TYPE.get(id("piece")));
        // The attachment type registered as armor_pieces must be the very object held by
        // PieceEquipment.HANDLER.
        assertEquals(PieceEquipment.HANDLER.get(), NeoForgeRegistries.ATTACHMENT_TYPES.get(id("armor_pieces")));
    }

    @Test
    void creativeTabFollowsCombatAndListsPiecesByPieceThenMaterial() {
        TestGame.server();
        List<CreativeModeTab> tabs = CreativeModeTabs.tabs();
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id("galsavia"));
        // The tab's index must be exactly one past the combat tab's.
        assertEquals(tabs.indexOf(BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.COMBAT.location())) + 1, tabs.indexOf(tab));
        assertEquals("Per-Limb Armor", tab.getDisplayName().getString());
        assertTrue(tab.getIconItem().is(ModItems.getPiece(PieceMaterial.NETHERITE, ArmorPiece.TORSO)));
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false, TestGame.server().registryAccess()));
        List<ItemStack> items = List.copyOf(tab.getDisplayItems());
        assertEquals(48, items.size());
        for (int i = 0; i < 48; i++) {
            // i / 6 picks the piece and i % 6 the material. For example, entry 7 is the second
            // piece in the second material, so pieces are grouped and materials cycle within each
            // group.
            ArmorPiece piece = ArmorPiece.values()[i / 6];
            assertTrue(items.get(i).is(ModItems.getPiece(PieceMaterial.values()[i % 6], piece)), "entry " + i);
        }
    }
}
