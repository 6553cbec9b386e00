// Plain stand-in for Items.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

import java.util.*;

/**
 * Holds only these few items plus the armour added below, unlike Minecraft's Items, which
 * registers every vanilla item.
 */
public final class Items {
    private Items() {}

    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item LEATHER = register("leather", new Item(new Item.Properties()));
    public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item GOLD_INGOT = register("gold_ingot", new Item(new Item.Properties()));
    public static final Item DIAMOND = register("diamond", new Item(new Item.Properties()));
    public static final Item NETHERITE_INGOT = register("netherite_ingot", new Item(new Item.Properties()));
    public static final Item BREAD = register("bread", new Item(new Item.Properties()));
    public static final Item ELYTRA = register("elytra", new ElytraItem(new Item.Properties().durability(432)));
    public static final Item IRON_HELMET = armor("iron", ArmorItem.Type.HELMET);
    public static final Item IRON_CHESTPLATE = armor("iron", ArmorItem.Type.CHESTPLATE);
    public static final Item IRON_LEGGINGS = armor("iron", ArmorItem.Type.LEGGINGS);
    public static final Item DIAMOND_CHESTPLATE = armor("diamond", ArmorItem.Type.CHESTPLATE);
    public static final Item DIAMOND_LEGGINGS = armor("diamond", ArmorItem.Type.LEGGINGS);
    public static final Item DIAMOND_BOOTS = armor("diamond", ArmorItem.Type.BOOTS);

    static {
        // Registers the armour pieces not declared as fields above; they can then be found only
        // through the item registry, whereas Minecraft's Items has a field for each.
        for (String material : List.of("leather", "chainmail", "iron", "golden", "diamond", "netherite")) {
            for (ArmorItem.Type type : ArmorItem.Type.values()) {
                if (!BuiltInRegistries.ITEM.containsKey(ResourceLocation.withDefaultNamespace(material + "_" + type.getName()))) armor(material, type);
            }
        }
    }

    /** Vanilla armour: the item of that material and type, its durability from the material's multiplier. */
    private static Item armor(String material, ArmorItem.Type type) {
        Holder<ArmorMaterial> holder = switch (material) {
            case "leather" -> ArmorMaterials.LEATHER;
            case "chainmail" -> ArmorMaterials.CHAIN;
            case "iron" -> ArmorMaterials.IRON;
            case "golden" -> ArmorMaterials.GOLD;
            case "diamond" -> ArmorMaterials.DIAMOND;
            default -> ArmorMaterials.NETHERITE;
        };
        int multiplier = Map.of("leather", 5, "chainmail", 15, "iron", 15, "golden", 7, "diamond", 33, "netherite", 37).get(material);
        return register(material + "_" + type.getName(), new ArmorItem(holder, type, new Item.Properties().durability(type.getDurability(multiplier))));
    }

    private static Item register(String name, Item item) { return Registry.register(BuiltInRegistries.ITEM, name, item); }
}
