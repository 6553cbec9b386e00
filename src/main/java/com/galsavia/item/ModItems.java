package com.galsavia.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    private ModItems() {}

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("galsavia");

    /** "material_piece" id -> registered piece item. */
    private static final Map<String, DeferredItem<Item>> PIECE_ITEMS = new HashMap<>();

    /**
     * Register one piece item per (material, piece). Defense and durability split the vanilla
     * slot values: torso 3/4 and each shoulder 1/8 of the chest, waist and each leg 1/3 of the
     * legs, each boot 1/2 of the feet. Toughness and knockback resistance follow each piece's
     * share of the material's total defense.
     */
    static {
        for (PieceMaterial material : PieceMaterial.values()) {
            String mat = material.getName();
            // base is the material's total defense and is the divisor for each piece's toughness
            // and knockback share.
            float base = material.getDefenseTotal();
            // Example with chest defense 8, legs 6 and feet 3: torso 6.0, each shoulder 1.0, waist
            // and each leg 2.0, each boot 1.5. round1 can leave the parts summing slightly off the
            // slot value, e.g. legs 7 give 2.3 × 3 = 6.9.
            float torAr = round1(material.getChestDefense() * 0.75f);
            float shoulderAr = round1(material.getChestDefense() * 0.125f);
            float waistAr = round1(material.getLegsDefense() / 3f);
            float legAr = round1(material.getLegsDefense() / 3f);
            float bootAr = round1(material.getFeetDefense() / 2f);
            // Example with chest durability 240: torso 180 and each shoulder 30.
            int torDur = round(material.getChestDurability() * 0.75f);
            int shoulderDur = round(material.getChestDurability() * 0.125f);
            int waistDur = round(material.getLegsDurability() / 3f);
            int legDur = round(material.getLegsDurability() / 3f);
            int bootDur = round(material.getFeetDurability() / 2f);
            piece(mat, "torso", ArmorPiece.TORSO, material, torAr, torDur, pieceToughness(material, torAr, base), pieceKbr(material, torAr, base));
            piece(mat, "shoulder_left", ArmorPiece.SHOULDER_LEFT, material, shoulderAr, shoulderDur, pieceToughness(material, shoulderAr, base), pieceKbr(material, shoulderAr, base));
            piece(mat, "shoulder_right", ArmorPiece.SHOULDER_RIGHT, material, shoulderAr, shoulderDur, pieceToughness(material, shoulderAr, base), pieceKbr(material, shoulderAr, base));
            piece(mat, "waist", ArmorPiece.WAIST, material, waistAr, waistDur, pieceToughness(material, waistAr, base), pieceKbr(material, waistAr, base));
            piece(mat, "leg_left", ArmorPiece.LEG_LEFT, material, legAr, legDur, pieceToughness(material, legAr, base), pieceKbr(material, legAr, base));
            piece(mat, "leg_right", ArmorPiece.LEG_RIGHT, material, legAr, legDur, pieceToughness(material, legAr, base), pieceKbr(material, legAr, base));
            piece(mat, "boot_left", ArmorPiece.BOOT_LEFT, material, bootAr, bootDur, pieceToughness(material, bootAr, base), pieceKbr(material, bootAr, base));
            piece(mat, "boot_right", ArmorPiece.BOOT_RIGHT, material, bootAr, bootDur, pieceToughness(material, bootAr, base), pieceKbr(material, bootAr, base));
        }
    }

    private static void piece(String mat, String pieceName, ArmorPiece piece, PieceMaterial material,
            float defense, int durability, float toughness, float kbr) {
        // The id is built from literal piece names. These must equal ArmorPiece serialized names,
        // or getPiece will not find the item.
        String id = mat + "_" + pieceName;
        Item.Properties props = new Item.Properties().stacksTo(1).durability(durability);
        // Registration is deferred, so the item is built later from these captured values.
        PIECE_ITEMS.put(id, ITEMS.register(id, () -> new PieceItem(props, piece, material, defense, toughness, kbr)));
    }

    /** 4-piece toughness budget split proportionally to armour, rounded to one decimal. */
    private static float pieceToughness(PieceMaterial m, float armor, float baseSum) {
        // Example: toughness 2, base 20, piece armour 6 gives 2 × 0.3 × 4 = 2.4.
        return round1(m.getToughness() * (armor / baseSum) * 4f);
    }

    /** 4-piece KB-resistance budget split proportionally to armour, unrounded. */
    private static float pieceKbr(PieceMaterial m, float armor, float baseSum) {
        return m.getKnockbackResistance() * (armor / baseSum) * 4f;
    }

    /** Nearest whole number. */
    private static int round(float value) { return Math.round(value); }

    /**
     * Example: 2.6667 becomes 26.667, rounds to 27, then 2.7.
     */
    private static float round1(float value) { return Math.round(value * 10f) / 10f; }

    /** The registered piece item, or null if that combination isn't registered. */
    public static Item getPiece(PieceMaterial material, ArmorPiece piece) {
        DeferredItem<Item> item = PIECE_ITEMS.get(material.getName() + "_" + piece.getSerializedName());
        return item == null ? null : item.get();
    }

    public static float defenseOf(ItemStack stack) {
        return stack.getItem() instanceof PieceItem p ? p.getDefense() : 0f;
    }

    /** The piece's own toughness, or 0 for anything that isn't a piece. */
    public static float toughnessOf(ItemStack stack) {
        return stack.getItem() instanceof PieceItem p ? p.getToughness() : 0f;
    }

    /** The piece's own knockback resistance, or 0 for anything that isn't a piece. */
    public static float knockbackResistanceOf(ItemStack stack) {
        return stack.getItem() instanceof PieceItem p ? p.getKnockbackResistance() : 0f;
    }

    public static boolean isPiece(ItemStack stack) {
        return !stack.isEmpty() && stack.getItem() instanceof PieceItem;
    }

    /**
     * Build the first piece of its group for a vanilla armor stack: same material,
     * components carried over, durability scaled.
     *
     * @return the converted stack, or {@link ItemStack#EMPTY} if the input isn't vanilla
     *         armor that splits, or the material has no piece registered.
     */
    public static ItemStack convertVanillaArmor(ItemStack stack) {
        // stack.getItem() is read before the emptiness check.
        if (!(stack.getItem() instanceof ArmorItem vanilla) || stack.isEmpty()) {
            return ItemStack.EMPTY;
        }
        List<ArmorPiece> group = ArmorPiece.splitFor(vanilla.getType());
        if (group.isEmpty()) return ItemStack.EMPTY;
        return convertVanillaArmor(stack, vanilla, group.get(0));
    }

    /** Convert a vanilla armor stack to the given piece. */
    public static ItemStack convertVanillaArmor(ItemStack stack, ArmorPiece target) {
        if (!(stack.getItem() instanceof ArmorItem vanilla) || stack.isEmpty()) {
            return ItemStack.EMPTY;
        }
        return convertVanillaArmor(stack, vanilla, target);
    }

    private static ItemStack convertVanillaArmor(ItemStack stack,
            ArmorItem vanilla, ArmorPiece target) {
        PieceMaterial material = materialOf(vanilla);
        if (material == null) return ItemStack.EMPTY;
        Item result = getPiece(material, target);
        if (result == null) return ItemStack.EMPTY;

        // transmuteCopy carries the source's custom name, enchantments, and the rest.
        ItemStack converted = stack.transmuteCopy(result, 1);

        // Keep the same fraction of remaining durability on the piece's own max damage.
        int newMax = result.components().getOrDefault(DataComponents.MAX_DAMAGE, 0);
        int oldMax = stack.getMaxDamage();
        int oldRemaining = Math.max(0, oldMax - stack.getDamageValue());
        // Widening to long avoids int overflow in the product. Math.max(1, oldMax) avoids dividing
        // by zero on undamageable stacks. Example: max 240 with damage 60 leaves 180 remaining; a
        // new max of 180 gives 180 × 180 / 240 = 135 remaining and damage 45. Integer division
        // rounds the remaining value down.
        int scaledNewRemaining = (int) ((long) oldRemaining * newMax / Math.max(1, oldMax));
        converted.set(DataComponents.MAX_DAMAGE, newMax);
        converted.setDamageValue(newMax - scaledNewRemaining);

        return converted;
    }

    /**
     * Replace a vanilla armor stack with a random piece of its group: same material,
     * proportional durability, components carried over.
     *
     * @return the converted stack, or the original unchanged if it is not convertible.
     */
    public static ItemStack replaceWithRandomPiece(ItemStack stack, RandomSource random) {
        if (!(stack.getItem() instanceof ArmorItem vanilla) || stack.isEmpty()) {
            return stack;
        }
        List<ArmorPiece> group = ArmorPiece.splitFor(vanilla.getType());
        if (group.isEmpty()) return stack;
        // Each piece of the group is equally likely.
        ArmorPiece target = group.get(random.nextInt(group.size()));
        ItemStack converted = convertVanillaArmor(stack, target);
        // If no piece exists for the material, the caller gets its own stack back rather than
        // EMPTY.
        return converted.isEmpty() ? stack : converted;
    }

    /** Resolve a vanilla ArmorItem's material name to the PieceMaterial enum, or null. */
    public static PieceMaterial materialOf(ArmorItem vanilla) {
        // Match on the registry path of the armor material.
        String matName = vanilla.getMaterial()
                .unwrapKey()
                .map(k -> k.location().getPath())
                .orElse("");
        // Only the registry path is compared, so a material with the same path in any namespace
        // matches.
        for (PieceMaterial m : PieceMaterial.values()) {
            if (m.getName().equals(matName)) return m;
        }
        return null;
    }
}
