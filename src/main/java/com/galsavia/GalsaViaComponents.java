/*
 * Registers the mod's data component types. The single piece component stores an ArmorPiece on an
 * item stack, saved with ArmorPiece.CODEC and sent to clients with its stream codec.
 */
package com.galsavia;

import com.galsavia.item.ArmorPiece;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class GalsaViaComponents {
    private GalsaViaComponents() {}

    /**
     * PIECE can only resolve once GalsaVia has attached this register to the mod bus.
     */
    public static final DeferredRegister<DataComponentType<?>> COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, GalsaVia.MODID);

    /**
     * Marks an item as a galsavia piece and identifies which {@link ArmorPiece} it is.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ArmorPiece>> PIECE =
            COMPONENTS.register("piece", () -> DataComponentType
                    .<ArmorPiece>builder()
                    .persistent(ArmorPiece.CODEC)
                    .networkSynchronized(ArmorPiece.STREAM_CODEC)
                    .build());
}
