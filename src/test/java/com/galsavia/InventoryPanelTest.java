/*
 * Drives the player's InventoryMenu and the survival and creative screens to check the armour
 * panel's slots. click puts a stack on the cursor, left-clicks a menu slot with PICKUP and returns
 * what the cursor holds afterwards. shiftClick does a QUICK_MOVE, and creativeSlot sends a
 * set-creative-slot packet through the server connection. render draws a screen and returns its
 * blits, where index 1 is the panel background. worn and count read the piece slots and the main
 * inventory.
 */
package com.galsavia;

import static com.galsavia.TestGame.*;
import static com.galsavia.item.ArmorPiece.*;
import static org.junit.jupiter.api.Assertions.*;

import com.galsavia.data.*;
import com.galsavia.inventory.*;
import com.galsavia.item.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import org.junit.jupiter.api.*;

/** Jobs 13 to 15: panel slots, clicks, shift-clicks, the survival and creative screens. */
class InventoryPanelTest {
    private final ServerPlayer player = player();
    private final InventoryMenu menu = player.inventoryMenu;

    private ItemStack click(int slot, ItemStack cursor) {
        menu.setCarried(cursor);
        menu.clicked(slot, 0, ClickType.PICKUP, player);
        return menu.getCarried();
    }

    private void shiftClick(int slot) { menu.clicked(slot, 0, ClickType.QUICK_MOVE, player); }

    private void creativeSlot(int slot, ItemStack stack) {
        player.connection.handleSetCreativeModeSlot(new ServerboundSetCreativeModeSlotPacket((short) slot, stack));
    }

    private static List<GuiGraphics.Blit> render(AbstractContainerScreen<?> screen) {
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0F);
        return graphics.blits();
    }

    private boolean worn(ArmorPiece piece) { return !PieceEquipment.get(player, piece.getId()).isEmpty(); }

    private long count(ArmorPiece piece) { return player.getInventory().items.stream().filter(s -> s.is(iron(piece).getItem())).count(); }

    @Test
    void job13PanelSlotsTakePiecesByClick() {
        // Vanilla's inventory menu has 46 slots (0 to 45), so the panel adds five more, 46 to 50.
        assertEquals(51, menu.slots.size());
        // The nine panel slots are vanilla's armour slots 5 to 8 plus the five new ones, each
        // paired with its part index. Every x is the layout's local x minus 77, the width of the
        // panel drawn to the left of the inventory.
        int[] menuSlots = {5, 6, 7, 8, 46, 47, 48, 49, 50};
        int[] parts = {8, 0, 3, 4, 5, 1, 2, 6, 7};
        for (int i = 0; i < 9; i++) {
            PieceSlot slot = (PieceSlot) menu.getSlot(menuSlots[i]);
            assertEquals(parts[i], slot.getPartIndex());
            assertEquals(ArmorPanelLayout.partLocalX(parts[i]) - 77, slot.x);
        }
        ItemStack waist = iron(WAIST);
        // Slot 6 holds part 0, the torso, and refuses a waist, so the same stack comes back. Slot
        // 7, part 3, takes it and gives an armour value of 1.7.
        assertSame(waist, click(6, waist));
        assertTrue(click(7, waist).isEmpty());
        assertEquals(1.7, player.getAttributeValue(Attributes.ARMOR), 1e-6);
        // A vanilla helmet on slot 5 lands in inventory index 39, vanilla's head slot. Diamond
        // boots on that slot are refused.
        assertTrue(click(5, new ItemStack(Items.IRON_HELMET)).isEmpty());
        assertTrue(player.getInventory().getItem(39).is(Items.IRON_HELMET));
        assertTrue(click(5, new ItemStack(Items.DIAMOND_BOOTS)).is(Items.DIAMOND_BOOTS));
    }

    @Test
    void torsoSlotShowsAndTakesAnElytraAndTakesArmourOnlyWhileEmpty() {
        // The torso slot takes an elytra, after which torsoFree reports the torso as taken.
        assertTrue(click(6, new ItemStack(Items.ELYTRA)).isEmpty());
        assertTrue(menu.getSlot(6).getItem().is(Items.ELYTRA) && !PieceEquipment.torsoFree(player));
        // An iron torso swaps in for the elytra, which comes back on the cursor.
        assertTrue(click(6, iron(TORSO)).is(Items.ELYTRA));
        ItemStack chestplate = new ItemStack(Items.DIAMOND_CHESTPLATE);
        // With a torso now worn, a vanilla chestplate is refused, and no torso piece spills into
        // the inventory.
        assertSame(chestplate, click(6, chestplate));
        assertTrue(worn(TORSO) && count(TORSO) == 0);
    }

    @Test
    void clicksSwapAndTakeWornPiecesUnlessCursedOutsideCreative() {
        click(7, iron(WAIST));
        ItemStack gold = piece(PieceMaterial.GOLD, WAIST);
        // A gold waist swaps with the worn iron waist, and an empty cursor then takes the gold one
        // back.
        assertTrue(click(7, gold).is(iron(WAIST).getItem()));
        assertTrue(click(7, ItemStack.EMPTY).is(gold.getItem()));
        // A Curse of Binding waist cannot be taken off in survival, but creative mode takes it
        // off.
        click(7, enchanted(iron(WAIST), Enchantments.BINDING_CURSE, 1));
        assertTrue(click(7, ItemStack.EMPTY).isEmpty());
        assertTrue(worn(WAIST));
        player.setGameMode(GameType.CREATIVE);
        assertFalse(click(7, ItemStack.EMPTY).isEmpty());
        assertFalse(worn(WAIST));
    }

    @Test
    void survivalScreenDrawsThePanelAndFollowsTheRecipeBook() {
        var screen = new InventoryScreen(player);
        // The inventory is 176 by 166, so on a 400 by 300 screen it starts at ((400-176)/2,
        // (300-166)/2) = (112, 67). The 77-wide panel is drawn at 112 - 77.
        screen.init(Minecraft.getInstance(), 400, 300);
        Slot head = menu.getSlot(5);
        assertEquals(new GuiGraphics.Blit(ResourceLocation.fromNamespaceAndPath("galsavia", "textures/gui/armor_panel.png"), 112 - 77, 67, 77, 166, 77, 166),
                render(screen).get(1));
        assertEquals(30 - 77, head.x);
        // A click at (222, 135) opens the recipe book. The panel then draws at 112 + 77 + 176 =
        // 365, and the head slot moves to 176 + 30, past the inventory's right edge.
        assertTrue(screen.mouseClicked(112 + 110, 150 - 15, 0));
        assertEquals(112 + 77 + 176, render(screen).get(1).x());
        assertEquals(176 + 30, head.x);
    }

    @Test
    void job14ShiftClickWearsAPieceAndTakesItBack() {
        player.getInventory().setItem(9, iron(SHOULDER_LEFT));
        // Shift-clicking a shoulder in inventory slot 9 wears it in panel slot 47. Shift-clicking
        // slot 47 puts it back in the inventory.
        shiftClick(9);
        assertTrue(menu.getSlot(47).hasItem());
        assertEquals(0, count(SHOULDER_LEFT));
        shiftClick(47);
        assertFalse(worn(SHOULDER_LEFT));
        assertEquals(1, count(SHOULDER_LEFT));
    }

    @Test
    void shiftClickSplitsArmourKeepsBlockedPiecesAndMovesResults() {
        // A shift-clicked vanilla chestplate is worn as a torso and both shoulders, and its
        // inventory slot is emptied.
        player.getInventory().setItem(10, new ItemStack(Items.IRON_CHESTPLATE));
        shiftClick(10);
        assertTrue(worn(TORSO) && worn(SHOULDER_LEFT) && worn(SHOULDER_RIGHT));
        assertTrue(player.getInventory().getItem(10).isEmpty());
        // A second torso stays in the inventory, because the torso slot is already taken.
        player.getInventory().setItem(11, iron(TORSO));
        shiftClick(11);
        assertEquals(1, count(TORSO));
        // Leggings placed in crafting slot 1 and shift-clicked out of result slot 0 leave the grid
        // and result empty. They end up as three pieces among waist and legs in the inventory.
        click(1, new ItemStack(Items.IRON_LEGGINGS));
        shiftClick(0);
        assertTrue(menu.craftSlots.isEmpty() && menu.resultSlots.isEmpty());
        assertEquals(3, count(WAIST) + count(LEG_LEFT) + count(LEG_RIGHT));
    }

    @Test
    void job15CreativeInventoryTabShowsThePanelAndTakesPackets() {
        player.setGameMode(GameType.CREATIVE);
        var screen = new CreativeModeInventoryScreen(player);
        screen.init(Minecraft.getInstance(), 400, 300);
        // The creative screen is 195 by 136, so it starts at (102, 82). The x picks the last tab,
        // the inventory tab, where slot 47 sits just right of the 195-wide screen.
        assertTrue(screen.mouseReleased(102 + (CreativeModeTabs.tabs().size() - 1) * 27 + 5, 82 - 20, 0));
        assertEquals(ArmorPanelLayout.partLocalX(1) + 195, screen.getMenu().getSlot(47).x);
        assertEquals(102 + 195, render(screen).get(1).x());
        // Switching to the first tab drops the panel, leaving a single blit.
        assertTrue(screen.mouseReleased(102 + 5, 82 - 20, 0));
        assertEquals(1, render(screen).size());
        creativeSlot(47, iron(SHOULDER_LEFT));
        assertTrue(worn(SHOULDER_LEFT));
        // Slot 51 is past the menu's last slot (50), so nothing is worn.
        creativeSlot(51, iron(SHOULDER_RIGHT));
        assertFalse(worn(SHOULDER_RIGHT));
        creativeSlot(47, ItemStack.EMPTY);
        // After slot 47 is cleared, the shoulder placed in slot 20 sits in the inventory exactly
        // once.
        creativeSlot(20, iron(SHOULDER_LEFT));
        assertEquals(1, count(SHOULDER_LEFT));
    }
}
