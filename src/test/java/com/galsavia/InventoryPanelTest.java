package com.galsavia;

import static com.galsavia.TestGame.iron;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsavia.data.PieceEquipment;
import com.galsavia.inventory.ArmorPanelLayout;
import com.galsavia.inventory.PieceSlot;
import com.galsavia.item.ArmorPiece;
import com.galsavia.item.PieceMaterial;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.protocol.game.ServerboundSetCreativeModeSlotPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.Test;

/** Jobs 13, 14 and 15: the panel slots, clicks and shift-clicks, the survival and creative screens. */
class InventoryPanelTest {
    private static final ResourceLocation PANEL = ResourceLocation.fromNamespaceAndPath("galsavia", "textures/gui/armor_panel.png");

    /** Left-clicks a slot of the player's inventory menu holding the given cursor stack; returns the new cursor. */
    private static ItemStack click(ServerPlayer player, int slot, ItemStack cursor) {
        player.inventoryMenu.setCarried(cursor);
        player.inventoryMenu.clicked(slot, 0, ClickType.PICKUP, player);
        return player.inventoryMenu.getCarried();
    }

    private static void shiftClick(ServerPlayer player, int slot) {
        player.inventoryMenu.clicked(slot, 0, ClickType.QUICK_MOVE, player);
    }

    private static List<GuiGraphics.Blit> render(AbstractContainerScreen<?> screen) {
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0F);
        return graphics.blits();
    }

    private static boolean worn(ServerPlayer player, ArmorPiece piece) {
        return !PieceEquipment.get(player, piece.getId()).isEmpty();
    }

    @Test
    void job13PanelSlotsTakePiecesByClick() {
        ServerPlayer player = TestGame.player();
        List<Slot> slots = player.inventoryMenu.slots;
        assertEquals(51, slots.size());
        int[] menuSlots = {5, 6, 7, 8, 46, 47, 48, 49, 50};
        int[] parts = {8, 0, 3, 4, 5, 1, 2, 6, 7};
        for (int i = 0; i < 9; i++) {
            PieceSlot slot = (PieceSlot) slots.get(menuSlots[i]);
            assertEquals(parts[i], slot.getPartIndex());
            assertEquals(ArmorPanelLayout.partLocalX(parts[i]) - 77, slot.x);
            assertEquals(ArmorPanelLayout.partLocalY(parts[i]), slot.y);
            assertEquals(InventoryMenu.BLOCK_ATLAS, slot.getNoItemIcon().getFirst());
            assertEquals(ArmorPanelLayout.emptyIconForPart(parts[i]), slot.getNoItemIcon().getSecond());
        }

        ItemStack waist = iron(ArmorPiece.WAIST);
        assertSame(waist, click(player, 6, waist));
        assertTrue(click(player, 7, waist).isEmpty());
        assertTrue(worn(player, ArmorPiece.WAIST));
        assertEquals(1.7, player.getAttributeValue(Attributes.ARMOR), 1e-6);
        assertTrue(click(player, 5, new ItemStack(Items.IRON_HELMET)).isEmpty());
        assertTrue(player.getItemBySlot(EquipmentSlot.HEAD).is(Items.IRON_HELMET));

        ItemStack gold = TestGame.piece(PieceMaterial.GOLD, ArmorPiece.WAIST);
        assertTrue(click(player, 7, gold).is(iron(ArmorPiece.WAIST).getItem()));
        assertTrue(PieceEquipment.get(player, ArmorPiece.WAIST.getId()).is(gold.getItem()));
        assertTrue(click(player, 7, ItemStack.EMPTY).is(gold.getItem()));
        assertFalse(worn(player, ArmorPiece.WAIST));
    }

    @Test
    void bindingCurseKeepsAWornPieceOutsideCreative() {
        ServerPlayer player = TestGame.player();
        click(player, 7, TestGame.enchanted(iron(ArmorPiece.WAIST), Enchantments.BINDING_CURSE, 1));
        assertTrue(click(player, 7, ItemStack.EMPTY).isEmpty());
        assertTrue(worn(player, ArmorPiece.WAIST));
        player.setGameMode(GameType.CREATIVE);
        assertTrue(click(player, 7, ItemStack.EMPTY).is(iron(ArmorPiece.WAIST).getItem()));
        assertFalse(worn(player, ArmorPiece.WAIST));
    }

    @Test
    void survivalScreenDrawsThePanelBesideTheWindowAndFollowsTheRecipeBook() {
        ServerPlayer player = TestGame.player();
        InventoryScreen screen = new InventoryScreen(player);
        screen.init(Minecraft.getInstance(), 400, 300);
        List<GuiGraphics.Blit> blits = render(screen);
        assertEquals(2, blits.size());
        assertEquals(new GuiGraphics.Blit(PANEL, blits.get(0).x() - 77, blits.get(0).y(), 77, 166, 77, 166), blits.get(1));
        Slot head = player.inventoryMenu.getSlot(5);
        assertEquals(30 - 77, head.x);

        assertTrue(screen.mouseClicked(112 + 110, 150 - 15, 0));
        blits = render(screen);
        assertEquals(112 + 77, blits.get(0).x());
        assertEquals(blits.get(0).x() + 176, blits.get(1).x());
        assertEquals(176 + 30, head.x);
        assertEquals(42, head.y);
    }

    @Test
    void job14ShiftClickMovesPiecesArmourAndResults() {
        ServerPlayer player = TestGame.player();
        player.getInventory().setItem(9, iron(ArmorPiece.SHOULDER_LEFT));
        shiftClick(player, 9);
        assertTrue(worn(player, ArmorPiece.SHOULDER_LEFT));
        assertTrue(player.inventoryMenu.getSlot(47).hasItem());
        assertTrue(player.getInventory().getItem(9).isEmpty());
        shiftClick(player, 47);
        assertFalse(worn(player, ArmorPiece.SHOULDER_LEFT));
        assertTrue(player.getInventory().getItem(9).is(iron(ArmorPiece.SHOULDER_LEFT).getItem()));

        player.getInventory().setItem(10, new ItemStack(Items.IRON_CHESTPLATE));
        shiftClick(player, 10);
        assertTrue(worn(player, ArmorPiece.TORSO) && worn(player, ArmorPiece.SHOULDER_RIGHT) && worn(player, ArmorPiece.SHOULDER_LEFT));
        assertTrue(player.getInventory().getItem(10).isEmpty());

        player.getInventory().setItem(9, ItemStack.EMPTY);
        player.getInventory().setItem(11, iron(ArmorPiece.TORSO));
        shiftClick(player, 11);
        assertEquals(1, player.getInventory().items.stream().filter(s -> s.is(iron(ArmorPiece.TORSO).getItem())).count());
    }

    @Test
    void shiftClickingACraftedSplitResultFillsTheInventory() {
        ServerPlayer player = TestGame.player();
        click(player, 1, new ItemStack(Items.IRON_LEGGINGS));
        assertTrue(player.inventoryMenu.getSlot(0).hasItem());
        shiftClick(player, 0);
        assertTrue(player.inventoryMenu.craftSlots.isEmpty());
        assertTrue(player.inventoryMenu.resultSlots.isEmpty());
        assertTrue(player.getInventory().getItem(8).has(GalsaViaComponents.PIECE.get()));
        assertEquals(3, player.getInventory().items.stream().filter(s -> s.has(GalsaViaComponents.PIECE.get())).count());
    }

    @Test
    void job15CreativeInventoryTabShowsThePanelAndAcceptsPieceSlots() {
        ServerPlayer player = TestGame.player();
        player.setGameMode(GameType.CREATIVE);
        CreativeModeInventoryScreen screen = new CreativeModeInventoryScreen(player);
        screen.init(Minecraft.getInstance(), 400, 300);
        int inventoryTab = CreativeModeTabs.tabs().size() - 1;
        assertTrue(screen.mouseReleased(102 + inventoryTab * 27 + 5, 82 - 20, 0));
        List<Slot> shown = screen.getMenu().slots;
        assertEquals(ArmorPanelLayout.partLocalX(1) + 195, shown.get(47).x);
        assertEquals(ArmorPanelLayout.partLocalY(1), shown.get(47).y);
        assertEquals(195 + 30, shown.get(5).x);
        assertEquals(new GuiGraphics.Blit(PANEL, 102 + 195, 82, 77, 166, 77, 166), render(screen).get(1));

        assertTrue(screen.mouseReleased(102 + 5, 82 - 20, 0));
        assertEquals(1, render(screen).size());

        player.connection.handleSetCreativeModeSlot(new ServerboundSetCreativeModeSlotPacket((short) 47, iron(ArmorPiece.SHOULDER_LEFT)));
        assertTrue(worn(player, ArmorPiece.SHOULDER_LEFT));
        player.connection.handleSetCreativeModeSlot(new ServerboundSetCreativeModeSlotPacket((short) 51, iron(ArmorPiece.SHOULDER_RIGHT)));
        assertFalse(worn(player, ArmorPiece.SHOULDER_RIGHT));
    }
}
