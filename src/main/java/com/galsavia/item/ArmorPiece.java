package com.galsavia.item;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.ArmorItem;

/**
 * The eight split-out armour parts. Vanilla armour splits into them:
 *
 * <ul>
 *   <li>chestplate → {@link #TORSO} + shoulders</li>
 *   <li>leggings → {@link #WAIST} + legs</li>
 *   <li>boots → left and right boot</li>
 * </ul>
 */
public enum ArmorPiece implements StringRepresentable {
    TORSO("torso"),
    SHOULDER_LEFT("shoulder_left"),
    SHOULDER_RIGHT("shoulder_right"),
    WAIST("waist"),
    LEG_LEFT("leg_left"),
    LEG_RIGHT("leg_right"),
    BOOT_LEFT("boot_left"),
    BOOT_RIGHT("boot_right");

    public static final Codec<ArmorPiece> CODEC = StringRepresentable.fromValues(ArmorPiece::values);

    public static final StreamCodec<RegistryFriendlyByteBuf, ArmorPiece> STREAM_CODEC =
            StreamCodec.of(
                    (buf, piece) -> buf.writeByte(piece.getId()),
                    buf -> byId(buf.readByte())
            );

    private final String name;
    private final int id;

    ArmorPiece(String name) {
        this.name = name;
        // The id is the ordinal and is what the stream codec sends. Reordering the constants
        // changes the wire values.
        this.id = this.ordinal();
    }

    public String getName() { return this.name; }
    public int getId() { return this.id; }

    /**
     * The pieces a vanilla armour item of the given type splits into, first piece first;
     * empty for types that don't split.
     */
    public static List<ArmorPiece> splitFor(ArmorItem.Type type) {
        return switch (type) {
            // The first element of each list is the piece that splitPartners keys on.
            // convertVanillaArmor(ItemStack) also converts to that element.
            case CHESTPLATE -> List.of(TORSO, SHOULDER_LEFT, SHOULDER_RIGHT);
            case LEGGINGS -> List.of(WAIST, LEG_LEFT, LEG_RIGHT);
            case BOOTS -> List.of(BOOT_LEFT, BOOT_RIGHT);
            // Helmets and other types don't split.
            default -> List.of();
        };
    }

    /**
     * The other pieces split from the same vanilla item as this one, for the first piece
     * of each group; empty for every other piece.
     */
    public List<ArmorPiece> splitPartners() {
        // Only TORSO, WAIST and BOOT_LEFT have partners, matching the first entries of splitFor.
        return switch (this) {
            case TORSO -> List.of(SHOULDER_LEFT, SHOULDER_RIGHT);
            case WAIST -> List.of(LEG_LEFT, LEG_RIGHT);
            case BOOT_LEFT -> List.of(BOOT_RIGHT);
            default -> List.of();
        };
    }

    public static ArmorPiece byId(int id) {
        ArmorPiece[] values = values();
        // Out-of-range ids, including negative bytes, decode as TORSO instead of throwing.
        return (id >= 0 && id < values.length) ? values[id] : TORSO;
    }

    @Override
    public String getSerializedName() { return this.name; }
}
