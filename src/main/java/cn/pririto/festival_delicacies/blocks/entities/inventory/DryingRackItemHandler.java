/*
 * Restricts the inherited forwarding by the side given at construction. Insert, extract and
 * validity checks reach the wrapped handler only for the side each one allows. Every other side,
 * including a null side, refuses both directions while still reading slots and limits.
 */
package cn.pririto.festival_delicacies.blocks.entities.inventory;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps the drying rack's inventory by side: the UP wrapper only inserts, the DOWN wrapper only
 * extracts.
 */
public class DryingRackItemHandler extends ChoppingBlockItemHandler {
    private final Direction side;

    public DryingRackItemHandler(IItemHandlerModifiable itemHandler, Direction side) {
        super(itemHandler);
        this.side = side;
    }

    @Override
    @NotNull
    public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
        // A refused insert hands back the very stack given, which tells the caller nothing was
        // taken.
        return side == Direction.UP ? super.insertItem(slot, stack, simulate) : stack;
    }

    @Override
    @NotNull
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        // A refused extract returns ItemStack.f_41583_ without touching the slot.
        return side == Direction.DOWN ? super.extractItem(slot, amount, simulate) : ItemStack.f_41583_;
    }

    @Override
    public boolean isItemValid(int slot, @NotNull ItemStack stack) {
        // Mirrors insertItem, so a non-UP side reports every stack as invalid.
        return side == Direction.UP && super.isItemValid(slot, stack);
    }
}
