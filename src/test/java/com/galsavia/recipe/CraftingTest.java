package com.galsavia.recipe;

import static com.galsavia.TestGame.enchanted;
import static com.galsavia.TestGame.iron;
import static com.galsavia.TestGame.piece;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsavia.TestGame;
import com.galsavia.data.PieceEquipment;
import com.galsavia.item.ArmorPiece;
import com.galsavia.item.PieceMaterial;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.Test;

/** Jobs 9, 10 and 11: split crafting, the found-armour split, and the recipes on the client. */
class CraftingTest {
    /** Fills the grid from rows of 'X' (the ingredient) and ' ', then takes the result by click or shift-click. */
    private static void craft(Player player, AbstractContainerMenu menu, int width, Item ingredient, ClickType take, String... rows) {
        player.containerMenu = menu;
        for (int y = 0; y < rows.length; y++) {
            for (int x = 0; x < rows[y].length(); x++) {
                if (rows[y].charAt(x) != ' ') menu.getSlot(1 + x + y * width).set(new ItemStack(ingredient));
            }
        }
        menu.clicked(0, 0, take, player);
    }

    private static long count(Player player, ItemStack kind) {
        return player.getInventory().items.stream().filter(s -> s.is(kind.getItem())).count();
    }

    @Test
    void vanillaArmourRecipesCraftAllTheirPiecesIntoTheInventory() {
        ServerPlayer player = TestGame.player();
        craft(player, new CraftingMenu(1, player.getInventory()), 3, Items.IRON_INGOT, ClickType.PICKUP, "X X", "XXX", "XXX");
        assertEquals(1, count(player, iron(ArmorPiece.TORSO)));
        assertEquals(2, count(player, iron(ArmorPiece.SHOULDER_LEFT)) + count(player, iron(ArmorPiece.SHOULDER_RIGHT)));
        assertTrue(player.containerMenu.getCarried().isEmpty());
        for (int i = 0; i < 10; i++) assertTrue(player.containerMenu.getSlot(i).getItem().isEmpty(), "slot " + i);

        craft(player, new CraftingMenu(2, player.getInventory()), 3, Items.IRON_INGOT, ClickType.QUICK_MOVE, "XXX", "X X", "X X");
        assertEquals(3, count(player, iron(ArmorPiece.WAIST)) + count(player, iron(ArmorPiece.LEG_LEFT)) + count(player, iron(ArmorPiece.LEG_RIGHT)));
        craft(player, new CraftingMenu(3, player.getInventory()), 3, Items.IRON_INGOT, ClickType.QUICK_MOVE, "X X", "X X");
        assertEquals(2, count(player, iron(ArmorPiece.BOOT_LEFT)) + count(player, iron(ArmorPiece.BOOT_RIGHT)));

        CraftingMenu helmet = new CraftingMenu(4, player.getInventory());
        craft(player, helmet, 3, Items.IRON_INGOT, ClickType.PICKUP, "XXX", "X X");
        assertTrue(helmet.getCarried().is(Items.IRON_HELMET));

        craft(player, new CraftingMenu(5, player.getInventory()), 3, Items.LEATHER, ClickType.PICKUP, "X X");
        assertEquals(1, count(player, piece(PieceMaterial.LEATHER, ArmorPiece.BOOT_LEFT)));
        assertEquals(1, count(player, piece(PieceMaterial.LEATHER, ArmorPiece.BOOT_RIGHT)));
    }

    @Test
    void theOverriderReplacedTheTwelveVanillaRecipesInPlace() {
        RecipeManager recipes = TestGame.server().getRecipeManager();
        List<ResourceLocation> ids = recipes.getOrderedRecipes().stream().map(RecipeHolder::id).toList();
        assertEquals(ids.stream().sorted().toList(), ids);
        for (String material : List.of("leather", "iron", "golden", "diamond")) {
            for (String type : List.of("chestplate", "leggings", "boots")) {
                assertInstanceOf(ArmorSplitRecipe.class, recipes.byKey(ResourceLocation.withDefaultNamespace(material + "_" + type)).orElseThrow().value());
            }
        }
    }

    @Test
    void oneFoundArmourItemAloneSplitsIntoAllItsPieces() {
        ServerPlayer player = TestGame.player();
        ItemStack chestplate = enchanted(new ItemStack(Items.DIAMOND_CHESTPLATE), Enchantments.PROTECTION, 2);
        chestplate.setDamageValue(264);
        player.inventoryMenu.getSlot(4).set(chestplate);
        ItemStack torso = player.inventoryMenu.getSlot(0).getItem();
        assertTrue(torso.is(piece(PieceMaterial.DIAMOND, ArmorPiece.TORSO).getItem()));
        assertEquals(396, torso.getMaxDamage());
        assertEquals(396 - 264 * 396 / 528, torso.getDamageValue());
        assertEquals(chestplate.get(DataComponents.ENCHANTMENTS), torso.get(DataComponents.ENCHANTMENTS));
        player.inventoryMenu.clicked(0, 0, ClickType.PICKUP, player);
        assertEquals(1, count(player, piece(PieceMaterial.DIAMOND, ArmorPiece.SHOULDER_LEFT)));
        assertEquals(1, count(player, piece(PieceMaterial.DIAMOND, ArmorPiece.SHOULDER_RIGHT)));
        assertEquals(1, count(player, torso));

        player.inventoryMenu.getSlot(1).set(new ItemStack(Items.DIAMOND_BOOTS));
        player.inventoryMenu.getSlot(2).set(new ItemStack(Items.DIAMOND_BOOTS));
        assertTrue(player.inventoryMenu.getSlot(0).getItem().isEmpty());
        player.inventoryMenu.getSlot(2).set(ItemStack.EMPTY);
        player.inventoryMenu.getSlot(1).set(new ItemStack(Items.IRON_HELMET));
        assertTrue(player.inventoryMenu.getSlot(0).getItem().isEmpty());
    }

    @Test
    void theClientReceivesTheSplitRecipesIntact() {
        TestGame.player();
        RecipeManager client = Minecraft.getInstance().level.getRecipeManager();
        int split = 0;
        for (RecipeHolder<?> holder : TestGame.server().getRecipeManager().getOrderedRecipes()) {
            Object copy = client.byKey(holder.id()).orElseThrow().value();
            if (holder.value() instanceof ArmorSplitRecipe recipe && copy instanceof ArmorSplitRecipe received) {
                assertEquals(recipe.pattern, received.pattern);
                assertTrue(recipe.material == received.material && recipe.piece == received.piece && recipe.category == received.category);
                split++;
            } else if (holder.value() instanceof FoundArmorSplitRecipe recipe && copy instanceof FoundArmorSplitRecipe received) {
                assertTrue(recipe.ingredient.equals(received.ingredient) && recipe.category == received.category);
                split++;
            }
        }
        assertEquals(14, split);
    }

    @Test
    void giveOrDropUsesTheHotbarWhenTheMainInventoryIsFullThenDrops() {
        ServerPlayer player = TestGame.player();
        for (int i = 9; i < 36; i++) player.getInventory().setItem(i, new ItemStack(Items.BREAD));
        PieceEquipment.giveOrDrop(player, iron(ArmorPiece.TORSO));
        assertTrue(player.getInventory().items.subList(0, 9).stream().anyMatch(s -> s.is(iron(ArmorPiece.TORSO).getItem())));
        assertTrue(player.getInventory().armor.stream().allMatch(ItemStack::isEmpty) && player.getInventory().offhand.get(0).isEmpty());
        for (int i = 0; i < 9; i++) player.getInventory().setItem(i, new ItemStack(Items.BREAD));
        assertEquals(1, TestGame.drops(() -> PieceEquipment.giveOrDrop(player, iron(ArmorPiece.WAIST))).size());
    }
}
