// Plain stand-in for ResultContainer.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class ResultContainer extends SimpleContainer {
    public ResultContainer() { super(1); }

    @Override
    public ItemStack removeItem(int slot, int amount) { return removeItemNoUpdate(slot); }
}
