/*
 * Runs a twelve-slot rack where each slot holds one item and counts its own drying time on the
 * server. The static tick visits every occupied slot: an item with a matching DryingRecipe counts
 * its progress entry up to 600 and is then replaced by the recipe's result, which is dropped above
 * the block with a push along a direction taken from FACING; an item with no recipe is dropped at
 * once. Any change made through the handler zeroes that slot's progress and calls
 * inventoryChanged. Inventory and progress are saved together, and other blocks get an input
 * wrapper on every side but DOWN, which gets an output wrapper.
 */
package cn.pririto.festival_delicacies.blocks.entities;

import cn.pririto.festival_delicacies.blocks.DryingRackBlock;
import cn.pririto.festival_delicacies.blocks.entities.inventory.DryingRackItemHandler;
import cn.pririto.festival_delicacies.recipe.DryingRecipe;
import cn.pririto.festival_delicacies.registry.ModBlockEntities;
import cn.pririto.festival_delicacies.registry.ModTags;
import cn.pririto.festival_delicacies.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.SimpleContainer;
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

/**
 * Twelve one-item slots, each drying on its own. Entry i of progressArray always belongs to slot
 * i, and starts over whenever that slot's contents change.
 */
public class DryingRackEntity extends SyncedBlockEntity {

    /**
     * Progress runs from 0 to 600 and the result is made on the tick that finds it already at 600,
     * so an item left alone finishes on its 601st tick.
     */
    private final int MAX_PROGRESS = 600;
    private final int SLOTS = 12;
    private final ItemStackHandler inventory;
    private final LazyOptional<IItemHandler> inputItemHandler;
    private final LazyOptional<IItemHandler> outputItemHandler;
    /**
     * Index i always belongs to slot i; it is written only by tick, by onContentsChanged and by
     * m_142466_.
     */
    private final int[] progressArray = new int[SLOTS];

    public DryingRackEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.DRYING_RACK.get(), pPos, pBlockState);
        this.inventory = createHandler();
        // Both wrappers share the one inventory; it must be assigned first because the lambdas
        // read this.inventory when first resolved.
        this.inputItemHandler = LazyOptional.of(() -> new DryingRackItemHandler(this.inventory, Direction.UP));
        this.outputItemHandler = LazyOptional.of(() -> new DryingRackItemHandler(this.inventory, Direction.DOWN));
    }

    private ItemStackHandler createHandler() {
        return new ItemStackHandler(SLOTS) {
            @Override
            public int getSlotLimit(int slot) {
                return 1;
            }

            @Override
            protected void onContentsChanged(int slot) {
                // Covers every path through the handler, including the swap to a recipe result in
                // tick and player placement in addItem.
                progressArray[slot] = 0;
                inventoryChanged();
            }
        };
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        // A missing key leaves the current slots as they are.
        if (pTag.m_128441_("Inventory")) {
            inventory.deserializeNBT(pTag.m_128469_("Inventory"));
        }
        // Copying only the overlap means a shorter or longer saved array never throws; entries
        // past a short array keep their current values.
        if (pTag.m_128425_("Progress", Tag.TAG_INT_ARRAY)) {
            int[] arrayProgress = pTag.m_128465_("Progress");
            System.arraycopy(arrayProgress, 0, progressArray, 0, Math.min(progressArray.length, arrayProgress.length));
        }
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        pTag.m_128365_("Inventory", inventory.serializeNBT());
        // Stored in slot order, so entry i lines up with slot i when m_142466_ reads it back.
        pTag.m_128385_("Progress", progressArray);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            // Only DOWN gets the output wrapper; null, UP and the four horizontal faces all get
            // the input wrapper.
            if (side == null) {
                return this.inputItemHandler.cast();
            } else if (side.equals(Direction.DOWN)) {
                return this.outputItemHandler.cast();
            } else {
                return this.inputItemHandler.cast();
            }
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        this.inputItemHandler.invalidate();
        this.outputItemHandler.invalidate();
    }

    public static void tick(Level level, BlockPos pos, BlockState state, DryingRackEntity rackEntity) {
        // The whole tick is skipped when level.f_46443_ is true.
        if (level.f_46443_) return;
        ItemStackHandler rackInventory = rackEntity.getInventory();
        // Worked out once per tick and used for every drop below: its x and z steps scaled by 0.2
        // give the push.
        Direction direction = state.m_61143_(DryingRackBlock.FACING).m_122428_();
        for (int i = 0; i < rackInventory.getSlots(); i++) {
            ItemStack stack = rackInventory.getStackInSlot(i);
            if (!stack.m_41619_()) {
                // Wraps the one stack so the recipe manager can match it against
                // DryingRecipe.Type.
                SimpleContainer container = new SimpleContainer(stack);
                Optional<DryingRecipe> recipe = level.m_7465_().m_44015_(DryingRecipe.Type.INSTANCE, container, level);
                if (recipe.isPresent()) {
                    if (rackEntity.progressArray[i] < rackEntity.MAX_PROGRESS) {
                        rackEntity.progressArray[i]++;
                        m_155232_(level, pos, state);
                    } else {
                        // setStackInSlot fires onContentsChanged, which already zeroes
                        // progressArray[i] and calls inventoryChanged before the drop.
                        rackInventory.setStackInSlot(i, recipe.get().m_8043_(level.m_9598_()).m_41777_());
                        // The result now in the slot is handed to Utils.dropItem through m_41620_
                        // with its own m_41613_ value, spawned at the top centre of the block
                        // (x+0.5, y+1, z+0.5).
                        Utils.dropItem(level, rackInventory.getStackInSlot(i).m_41620_(rackInventory.getStackInSlot(i).m_41613_()), pos.m_123341_() + 0.5f, pos.m_123342_() + 1f, pos.m_123343_() + 0.5f, direction.m_122429_() * 0.2f, 0d, direction.m_122431_() * 0.2f);
                        rackEntity.progressArray[i] = 0;
                        m_155232_(level, pos, state);
                    }
                } else {
                    // No recipe matches, so extractItem with the stack's m_41613_ amount takes it
                    // out of the slot and it is dropped the same way as a result.
                    Utils.dropItem(level, rackInventory.extractItem(i, stack.m_41613_(), false), pos.m_123341_() + 0.5f, pos.m_123342_() + 1f, pos.m_123343_() + 0.5f, direction.m_122429_() * 0.2f, 0d, direction.m_122431_() * 0.2f);
                    m_155232_(level, pos, state);
                }
            }
        }
    }

    /**
     * Returns the live array, not a copy; a caller writing into it changes the rack's progress
     * directly.
     */
    public int[] getProgressArray() {
        return progressArray;
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    /**
     * Packs occupied slots to the front in slot order: with items only in slots 2 and 7, the
     * result has size 2 holding those two stacks.
     */
    public NonNullList<ItemStack> getInventoryList() {
        List<ItemStack> list = new ArrayList<>();
        for (int i = 0; i < SLOTS; i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (!stack.m_41619_()) {
                list.add(stack);
            }
        }
        NonNullList<ItemStack> nonNullList = NonNullList.m_122780_(list.size(), ItemStack.f_41583_);
        for (int i = 0; i < list.size(); i++) {
            nonNullList.set(i, list.get(i));
        }
        return nonNullList;
    }

    /**
     * Lowest empty index, or -1 when all twelve slots hold an item; addItem uses whatever index it
     * is given as is.
     */
    public int getNextEmptySlot() {
        for (int i = 0; i < inventory.getSlots(); i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (stack.m_41619_()) {
                return i;
            }
        }
        return -1;
    }

    public boolean addItem(ItemStack heldStack, Player player, int nextSlot) {
        // Only items in the DRYING_RACK_ALLOWED tag are taken; the slot at nextSlot is overwritten
        // without checking whether it is empty.
        if (!heldStack.m_41619_() && heldStack.m_204117_(ModTags.DRYING_RACK_ALLOWED)) {
            // The two branches fill the slot differently depending on the player's f_35937_ flag.
            if (!player.m_150110_().f_35937_) {
                inventory.setStackInSlot(nextSlot, heldStack.m_41620_(1));
            } else {
                inventory.setStackInSlot(nextSlot, heldStack.m_255036_(1));
            }
            // setStackInSlot has already called inventoryChanged through onContentsChanged;
            // m_6596_ is called as well.
            this.m_6596_();
            return true;
        }
        return false;
    }

    /**
     * True only when all twelve slots pass m_41619_; the first occupied slot ends the scan.
     */
    public boolean isEmpty() {
        for (int i = 0; i < inventory.getSlots(); i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (!stack.m_41619_()) {
                return false;
            }
        }
        return true;
    }
}
