/*
 * Holds at most one item on a block in a one-slot handler whose slot limit is 1, and calls the
 * inherited inventoryChanged whenever that slot changes. Players place an item with addItem and
 * take it back into an empty hand with extractItem. itemHurt runs an m_220157_ check with amount 1
 * on the stored stack and may empty the slot with a sound. The slot is saved under the "Inventory"
 * key, and other code reaches it through a ChoppingBlockItemHandler wrapper offered for every
 * side.
 */
package cn.pririto.festival_delicacies.blocks.entities;

import cn.pririto.festival_delicacies.blocks.entities.inventory.ChoppingBlockItemHandler;
import cn.pririto.festival_delicacies.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChoppingBlockEntity extends SyncedBlockEntity {

    /**
     * Set up during field initialisation, before the constructor body runs; any set, insert or
     * extract through this handler reaches inventoryChanged via onContentsChanged.
     */
    private final ItemStackHandler inventory = createHandler();
    /**
     * Built on first use; the same wrapper serves every side, and it is invalidated in m_7651_.
     */
    private final LazyOptional<IItemHandler> inputHandler = LazyOptional.of(() -> new ChoppingBlockItemHandler(inventory));

    public ChoppingBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.CHOPPING_BLOCK.get(), pPos, pBlockState);
    }
    private ItemStackHandler createHandler() {
        return new ItemStackHandler(1) {
            // One item per slot whatever the stack's own maximum, so a stack of 16 inserted
            // through the handler is accepted as 1.
            public int getSlotLimit(int slot) {
                return 1;
            }

            @Override
            protected void onContentsChanged(int slot) {
                inventoryChanged();
            }
        };
    }
    public ItemStack getItemStack() {
        return inventory.getStackInSlot(0).m_41777_();
    }

    public void itemHurt(Level pLevel, BlockPos pPos) {
        // The stack is changed in place here, not through setStackInSlot.
        if (inventory.getStackInSlot(0).m_220157_(1, pLevel.f_46441_, null)){
            inventory.getStackInSlot(0).m_41764_(0);
            pLevel.m_6263_(null, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), SoundEvents.f_12018_, SoundSource.BLOCKS, 1F, 1F);
        }
        // Called even when the check fails; edits made on the stack object itself bypass the
        // handler, so onContentsChanged never fires for them.
        inventoryChanged();
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        // Must use the same key that m_183515_ writes.
        inventory.deserializeNBT(pTag.m_128469_("Inventory"));
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        pTag.m_128365_("Inventory", inventory.serializeNBT());
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap.equals(ForgeCapabilities.ITEM_HANDLER)) {
            return inputHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        // Holders of the wrapper are told it is gone, so they stop using the removed entity's
        // inventory.
        inputHandler.invalidate();
    }

    public boolean addItem(ItemStack itemStack, Player player) {
        // Only acts when the slot fails m_41619_'s opposite test: slot must pass m_41619_ and the
        // offered stack must fail it; otherwise nothing changes and false is returned.
        if (inventory.getStackInSlot(0).m_41619_() && !itemStack.m_41619_()) {
            // The two branches fill the slot differently depending on the player's f_35937_ flag.
            if (!player.m_150110_().f_35937_){
                inventory.setStackInSlot(0, itemStack.m_41620_(1));
            } else {
                inventory.setStackInSlot(0, itemStack.m_255036_(1));
            }
            return true;
        }
        return false;
    }

    public boolean extractItem(Player player, InteractionHand hand) {
        // The slot must fail m_41619_ and the given hand's stack must pass it, otherwise false and
        // nothing changes.
        if (!inventory.getStackInSlot(0).m_41619_() && player.m_21120_(hand).m_41619_()) {
            ItemStack itemStack = inventory.getStackInSlot(0);
            player.m_21008_(hand, itemStack.m_41620_(1));
            // The m_41620_ call acts on the slot's stack object, not through the handler, so the
            // sync is started here.
            inventoryChanged();
            return true;
        }
        return false;
    }
}
