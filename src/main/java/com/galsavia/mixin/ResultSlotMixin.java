/*
 * Changes what taking a crafting result does when the matched recipe is a SplitOutput. During
 * onTake, the remaining-items lookup is redirected. For split recipes it gives the recipe's extras
 * to the player, reports no remainders and sets a per-slot flag. The TAIL hook reads and clears
 * that flag, then moves the result off the cursor into the inventory. Other recipes follow vanilla
 * unchanged.
 */
package com.galsavia.mixin;

import com.galsavia.data.PieceEquipment;
import com.galsavia.recipe.SplitOutput;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ResultSlot.class)
public class ResultSlotMixin {

    /**
     * The player this result slot belongs to, who receives the extras.
     */
    @Shadow
    @Final
    private Player player;

    /**
     * Set by the redirect and read at the end of the same onTake, which links the two hooks for a
     * single take.
     */
    @Unique
    private boolean galsavia$splitThisTake;

    @Redirect(
            method = "onTake",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/item/crafting/RecipeManager;getRemainingItemsFor(Lnet/minecraft/world/item/crafting/RecipeType;Lnet/minecraft/world/item/crafting/RecipeInput;Lnet/minecraft/world/level/Level;)Lnet/minecraft/core/NonNullList;"))
    private NonNullList<ItemStack> galsavia$extrasToInventory(
            RecipeManager manager,
            RecipeType type,
            RecipeInput input,
            Level level
    ) {
        // Non-split recipes fall through to the original lookup, so their leftover items stay in
        // the grid as usual.
        SplitOutput split = resolveSplit(manager, type, input, level);
        if (split == null) {
            return manager.getRemainingItemsFor(type, input, level);
        }

        galsavia$splitThisTake = true;
        if (input instanceof CraftingInput craftingInput) {
            List<ItemStack> extras = new ArrayList<>();
            split.collectExtras(craftingInput, extras);
            for (ItemStack extra : extras) {
                if (!extra.isEmpty()) {
                    give(player, extra);
                }
            }
        }
        // Returning one empty stack per input slot means vanilla puts nothing back into the grid
        // for this craft.
        return NonNullList.withSize(input.size(), ItemStack.EMPTY);
    }

    @Inject(method = "onTake", at = @At("TAIL"))
    private void galsavia$primaryToInventory(
            Player player,
            ItemStack result,
            CallbackInfo ci
    ) {
        // The flag is cleared before any early return, so a later non-split take never sees a
        // stale value.
        boolean wasSplit = galsavia$splitThisTake;
        galsavia$splitThisTake = false;
        if (!wasSplit || result.isEmpty()) {
            return;
        }

        AbstractContainerMenu menu = player.containerMenu;
        // An identity check: only a result that is still the cursor stack gets moved. A result
        // already placed elsewhere, for example by a shift-click, stays where it went.
        if (menu == null || menu.getCarried() != result) {
            return;
        }

        menu.setCarried(ItemStack.EMPTY);
        give(player, result);
    }

    /**
     * Looks the recipe up again from the grid. Any type other than CRAFTING, a failed match, or a
     * recipe that is not a SplitOutput returns null.
     */
    private static SplitOutput resolveSplit(
            RecipeManager manager,
            RecipeType<?> type,
            RecipeInput input,
            Level level
    ) {
        if (input instanceof CraftingInput craftingInput && RecipeType.CRAFTING.equals(type)) {
            Optional<RecipeHolder<CraftingRecipe>> matched =
                    manager.getRecipeFor(RecipeType.CRAFTING, craftingInput, level);
            return matched.map(RecipeHolder::value)
                    .filter(SplitOutput.class::isInstance)
                    .map(SplitOutput.class::cast)
                    .orElse(null);
        }
        return null;
    }

    private static void give(Player player, ItemStack stack) {
        PieceEquipment.giveOrDrop(player, stack);
    }
}
