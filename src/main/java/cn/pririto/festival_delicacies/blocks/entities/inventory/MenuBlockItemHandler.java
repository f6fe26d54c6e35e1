package cn.pririto.festival_delicacies.blocks.entities.inventory;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

import org.jetbrains.annotations.NotNull;

/**
 * This wraps another handler and limits, by side, which slots can be inserted into or extracted
 * from. containerInput and resultOutput are slot indices.
 */
public class MenuBlockItemHandler implements IItemHandlerModifiable {
    private final int containerInput;
    private final int resultOutput;
    private final IItemHandlerModifiable itemHandler;
    private final Direction side;

    public MenuBlockItemHandler(IItemHandlerModifiable itemHandler, @Nullable Direction side, int containerInput, int resultOutput) {
        this.itemHandler = itemHandler;
        this.side = side;
        this.containerInput = containerInput;
        this.resultOutput = resultOutput;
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
        // A null side may insert into any slot up to and including containerInput. UP may insert
        // only into slots below it. Other sides may insert only into containerInput. A refused
        // stack is returned unchanged.
        if (side == null) return slot <= containerInput ? itemHandler.insertItem(slot, stack, simulate) : stack;
        else if (side.equals(Direction.UP)) return slot < containerInput ? itemHandler.insertItem(slot, stack, simulate) : stack;
        else return slot == containerInput ? itemHandler.insertItem(slot, stack, simulate) : stack;
    }

    @Override
    @NotNull
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        // A null side may extract from any slot up to resultOutput. UP may extract only from slots
        // below containerInput. Other sides may extract only from resultOutput. A refused
        // extraction returns an empty stack.
        if (side == null) return slot <= resultOutput ? itemHandler.extractItem(slot, amount, simulate) : ItemStack.f_41583_;
        else if (side.equals(Direction.UP)) return slot < containerInput ? itemHandler.extractItem(slot, amount, simulate) : ItemStack.f_41583_;
        else return slot == resultOutput ? itemHandler.extractItem(slot, amount, simulate) : ItemStack.f_41583_;
    }

    @Override
    public int getSlotLimit(int slot) {
        return itemHandler.getSlotLimit(slot);
    }

    @Override
    public boolean isItemValid(int slot, @NotNull ItemStack stack) {
        // This ignores both the side and the stack: any slot from 0 to containerInput counts as
        // valid.
        return slot >= 0 && slot <= containerInput;
    }

    @Override
    public void setStackInSlot(int slot, @NotNull ItemStack stack) {
        // Direct sets skip the side rules.
        itemHandler.setStackInSlot(slot, stack);
    }
}
