// Stand-in for Forge's SlotItemHandler: a menu slot backed by an IItemHandler slot.
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private static final SimpleContainer EMPTY_INVENTORY = new SimpleContainer(0);
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(EMPTY_INVENTORY, index, x, y);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    @Override public boolean m_5857_(ItemStack stack) { return !stack.m_41619_() && itemHandler.isItemValid(index, stack); }

    @Override public ItemStack m_7993_() { return itemHandler.getStackInSlot(index); }

    @Override
    public void m_5852_(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
        m_6654_();
    }

    @Override public void m_6654_() {}

    @Override public int getMaxStackSize() { return itemHandler.getSlotLimit(index); }

    /** How many of this item the slot could hold if it were empty, asked by simulating an insert. */
    @Override
    public int getMaxStackSize(ItemStack stack) {
        ItemStack full = stack.m_255036_(stack.m_41741_());
        ItemStack current = itemHandler.getStackInSlot(index);
        if (itemHandler instanceof IItemHandlerModifiable modifiable) {
            modifiable.setStackInSlot(index, ItemStack.f_41583_);
            ItemStack rest = itemHandler.insertItem(index, full, true);
            modifiable.setStackInSlot(index, current);
            return full.m_41613_() - rest.m_41613_();
        }
        ItemStack rest = itemHandler.insertItem(index, full, true);
        return current.m_41613_() + full.m_41613_() - rest.m_41613_();
    }

    @Override public boolean mayPickup(Player player) { return !itemHandler.extractItem(index, 1, true).m_41619_(); }

    @Override public ItemStack m_6201_(int amount) { return itemHandler.extractItem(index, amount, false); }
}
