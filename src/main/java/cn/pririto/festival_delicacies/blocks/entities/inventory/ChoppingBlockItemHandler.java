/*
 * Forwards every IItemHandlerModifiable call unchanged to the handler it wraps, so it holds no
 * stacks of its own and every read shows the wrapped handler's current contents. Subclasses
 * override single methods to restrict access by side and inherit the rest of the forwarding.
 */
package cn.pririto.festival_delicacies.blocks.entities.inventory;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

import org.jetbrains.annotations.NotNull;

/**
 * Every side of the chopping board reaches its single slot through this wrapper; the plate and
 * the drying rack wrap theirs the same way.
 */
public class ChoppingBlockItemHandler implements IItemHandlerModifiable {
    /**
     * The wrapped handler owns the stacks and does the real insert, extract and validity checks;
     * it is set once in the constructor.
     */
    private final IItemHandlerModifiable itemHandler;

    public ChoppingBlockItemHandler(IItemHandlerModifiable itemHandler) {
        this.itemHandler = itemHandler;
    }

    @Override
    public int getSlots() {
        return itemHandler.getSlots();
    }

    @Override
    @NotNull
    public ItemStack getStackInSlot(int slot) {
        return itemHandler.getStackInSlot(slot);
    }

    @Override
    @NotNull
    public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
        return itemHandler.insertItem(slot, stack, simulate);
    }

    @Override
    @NotNull
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        return itemHandler.extractItem(slot, amount, simulate);
    }

    @Override
    public int getSlotLimit(int slot) {
        return itemHandler.getSlotLimit(slot);
    }

    @Override
    public boolean isItemValid(int slot, @NotNull ItemStack stack) {
        return itemHandler.isItemValid(slot, stack);
    }

    @Override
    public void setStackInSlot(int slot, @NotNull ItemStack stack) {
        itemHandler.setStackInSlot(slot, stack);
    }
}
