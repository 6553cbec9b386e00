/*
 * Checks how vanilla armour recipes produce pieces. A crafting-table chestplate, leggings or boots
 * pattern gives each matching piece straight to the inventory. A found vanilla armour item alone
 * in the 2×2 grid splits, keeping its enchantments and scaled wear, and the split recipes must
 * reach the client intact. craft() opens a CraftingMenu on the player and fills it from text rows,
 * and counts() tallies inventory stacks per piece.
 */
package com.galsavia.recipe;

import static com.galsavia.TestGame.*;
import static com.galsavia.item.ArmorPiece.*;
import static org.junit.jupiter.api.Assertions.*;

import com.galsavia.data.*;
import com.galsavia.item.*;
import net.minecraft.client.*;
import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.item.enchantment.*;
import org.junit.jupiter.api.*;

import java.util.*;

/** Jobs 9, 10 and 11: split crafting, the found-armour split, and the recipes on the client. */
class CraftingTest {
    /** Fills a crafting table's grid from rows of 'X' (the ingredient) and ' ', then takes the result. */
    private static CraftingMenu craft(Player player, Item ingredient, ClickType take, String... rows) {
        CraftingMenu menu = new CraftingMenu(1, player.getInventory());
        player.containerMenu = menu;
        // Cell i is row i/3, column i%3 and grid slot 1+i, because slot 0 is the result. For
        // example, "X X" fills slots 1 and 3, and rows not given stay empty.
        for (int i = 0; i < rows.length * 3; i++) {
            if (rows[i / 3].startsWith("X", i % 3)) menu.getSlot(1 + i).set(new ItemStack(ingredient));
        }
        // Clicking slot 0 takes the result, either picking it up or shift-moving it as take says.
        menu.clicked(0, 0, take, player);
        return menu;
    }

    /** How many inventory stacks hold each given piece of the material. */
    private static List<Long> counts(Player player, PieceMaterial material, ArmorPiece... pieces) {
        // Counts stacks rather than items, and only in the main item list, not armour or offhand.
        return Arrays.stream(pieces).map(p -> player.getInventory().items.stream().filter(s -> s.is(ModItems.getPiece(material, p))).count()).toList();
    }

    @Test
    void anIronChestplateRecipeGivesTheTorsoAndBothShouldersToTheInventory() {
        ServerPlayer player = player();
        // The chestplate pattern yields one stack each of torso and shoulders in the inventory.
        // Nothing is left carried, and all ten menu slots are emptied.
        CraftingMenu menu = craft(player, Items.IRON_INGOT, ClickType.PICKUP, "X X", "XXX", "XXX");
        assertEquals(List.of(1L, 1L, 1L), counts(player, PieceMaterial.IRON, TORSO, SHOULDER_LEFT, SHOULDER_RIGHT));
        assertTrue(menu.getCarried().isEmpty());
        for (int i = 0; i < 10; i++) assertTrue(menu.getSlot(i).getItem().isEmpty(), "slot " + i);
    }

    @Test
    void overriderKeepsIdsAndOrderAndShiftClickHelmetAndDataPackRecipesWork() {
        RecipeManager recipes = server().getRecipeManager();
        List<ResourceLocation> ids = recipes.getOrderedRecipes().stream().map(RecipeHolder::id).toList();
        // The ordered recipes are expected to be already sorted by id.
        assertEquals(ids.stream().sorted().toList(), ids);
        // All 12 vanilla chestplate, leggings and boots recipes of these four materials must be
        // ArmorSplitRecipe under their vanilla ids.
        for (String material : List.of("leather", "iron", "golden", "diamond")) {
            for (String type : List.of("_chestplate", "_leggings", "_boots")) {
                assertInstanceOf(ArmorSplitRecipe.class, recipes.byKey(ResourceLocation.withDefaultNamespace(material + type)).orElseThrow().value());
            }
        }
        ServerPlayer player = player();
        craft(player, Items.IRON_INGOT, ClickType.QUICK_MOVE, "XXX", "X X", "X X");
        assertEquals(List.of(1L, 1L, 1L), counts(player, PieceMaterial.IRON, WAIST, LEG_LEFT, LEG_RIGHT));
        // Helmets are not split: an iron helmet ends up carried.
        assertTrue(craft(player, Items.IRON_INGOT, ClickType.PICKUP, "XXX", "X X").getCarried().is(Items.IRON_HELMET));
        // A single top row "X X" of leather is expected to give both leather boots.
        craft(player, Items.LEATHER, ClickType.PICKUP, "X X");
        assertEquals(List.of(1L, 1L), counts(player, PieceMaterial.LEATHER, BOOT_LEFT, BOOT_RIGHT));
    }

    @Test
    void aFoundDiamondChestplateAloneSplitsKeepingEnchantmentsAndWear() {
        ServerPlayer player = player();
        ItemStack chestplate = enchanted(new ItemStack(Items.DIAMOND_CHESTPLATE), Enchantments.PROTECTION, 2);
        // Slot 4 is the last of grid cells 1 to 4. The expected torso damage is 396 - 264*396/528
        // = 396 - 198 = 198, half of 396 just as 264 is half of 528.
        chestplate.setDamageValue(264);
        player.inventoryMenu.getSlot(4).set(chestplate);
        ItemStack torso = player.inventoryMenu.getSlot(0).getItem();
        assertEquals(396 - 264 * 396 / 528, torso.getDamageValue());
        assertEquals(chestplate.get(DataComponents.ENCHANTMENTS), torso.get(DataComponents.ENCHANTMENTS));
        // Taking the result gives all three diamond pieces.
        player.inventoryMenu.clicked(0, 0, ClickType.PICKUP, player);
        assertEquals(List.of(1L, 1L, 1L), counts(player, PieceMaterial.DIAMOND, TORSO, SHOULDER_LEFT, SHOULDER_RIGHT));
    }

    @Test
    void twoItemsOrANonSplittableItemMatchNothing() {
        InventoryMenu menu = player().inventoryMenu;
        menu.getSlot(1).set(new ItemStack(Items.DIAMOND_BOOTS));
        menu.getSlot(2).set(new ItemStack(Items.DIAMOND_BOOTS));
        // Two items, or a helmet alone, give no result.
        assertTrue(menu.getSlot(0).getItem().isEmpty());
        menu.getSlot(2).set(ItemStack.EMPTY);
        menu.getSlot(1).set(new ItemStack(Items.IRON_HELMET));
        assertTrue(menu.getSlot(0).getItem().isEmpty());
    }

    @Test
    void theClientReceivesTheSplitRecipesIntact() {
        // Logging a player in gives the client a level with its own recipe copies.
        player();
        int split = 0;
        for (RecipeHolder<?> holder : server().getRecipeManager().getOrderedRecipes()) {
            Recipe<?> copy = Minecraft.getInstance().level.getRecipeManager().byKey(holder.id()).orElseThrow().value();
            // Only pairs where both sides have the same split class are counted, so a wrong class
            // on the client lowers the count.
            if (holder.value() instanceof ArmorSplitRecipe sent && copy instanceof ArmorSplitRecipe got) {
                assertEquals(List.of(sent.pattern, sent.material, sent.piece, sent.category), List.of(got.pattern, got.material, got.piece, got.category));
                split++;
            } else if (holder.value() instanceof FoundArmorSplitRecipe sent && copy instanceof FoundArmorSplitRecipe got) {
                assertEquals(List.of(sent.ingredient, sent.category), List.of(got.ingredient, got.category));
                split++;
            }
        }
        // 14 split recipes of both kinds are expected.
        assertEquals(14, split);
    }

    @Test
    void giveOrDropUsesTheHotbarWhenTheMainInventoryIsFullThenDrops() {
        ServerPlayer player = player();
        Inventory inventory = player.getInventory();
        // Slots 9 to 35 are the main inventory. With them full, the torso is expected in the
        // hotbar and not in armour or offhand.
        for (int i = 9; i < 36; i++) inventory.setItem(i, new ItemStack(Items.BREAD));
        PieceEquipment.giveOrDrop(player, iron(TORSO));
        assertEquals(List.of(1L), counts(player, PieceMaterial.IRON, TORSO));
        assertTrue(inventory.armor.stream().allMatch(ItemStack::isEmpty) && inventory.offhand.get(0).isEmpty());
        for (int i = 0; i < 9; i++) inventory.setItem(i, new ItemStack(Items.BREAD));
        // With the hotbar full too, the waist drops as one item entity.
        assertEquals(1, drops(() -> PieceEquipment.giveOrDrop(player, iron(WAIST))).size());
    }
}
