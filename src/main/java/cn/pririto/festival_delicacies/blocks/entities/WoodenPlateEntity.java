/*
 * Holds food items on a plate block, up to six slots of one item each, and turns what it holds
 * into block state values. Items come in through addItem, which only takes an item that matches
 * the one in slot 0, and leave through extractItem, starting from the highest filled slot. Every
 * handler change calls inventoryChanged. getLastPlateState turns slot 0's item into
 * PLATE_ITEM_TYPE through ITEM_MAP and the filled-slot count into AMOUNT. How many slots are in
 * use depends on slot 0, and the inventory is saved under the "Inventory" key.
 */
package cn.pririto.festival_delicacies.blocks.entities;

import cn.pririto.festival_delicacies.blocks.WoodenPlateBlock;
import cn.pririto.festival_delicacies.blocks.entities.inventory.WoodenPlateItemHandler;
import cn.pririto.festival_delicacies.registry.ModBlockEntities;
import cn.pririto.festival_delicacies.registry.ModItems;
import cn.pririto.festival_delicacies.registry.ModTags;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// 摆盘方块实体部分，设置最大容量为6，但物品栈大小为1
public class WoodenPlateEntity extends SyncedBlockEntity {
    /**
     * Map.of builds an unmodifiable map and throws on duplicate keys, so each item needs its own
     * entry. The values 1 to 8 are what PLATE_ITEM_TYPE receives.
     */
    private final Map<Item, Integer> ITEM_MAP = Map.of(
            ModItems.BOILED_DUMPLING.get(), 1,
            ModItems.STEAMED_DUMPLING.get(), 2,
            ModItems.BAOZI.get(), 3,
            ModItems.QINGTUAN.get(), 4,
            ModItems.FIVE_NUTS_MOONCAKE.get(), 5,
            ModItems.HAWTHORN_WITH_JUJUBE_PASTE_MOONCAKE.get(), 6,
            ModItems.LOTUS_SEED_PASTE_WITH_SALTED_YOLK_MOONCAKE.get(), 7,
            ModItems.PRESERVED_MEAT_MOONCAKE.get(), 8
    );  // 判断物品列表，不在列表中的物品类型为0
    private final ItemStackHandler inventory = createHandler();
    /**
     * Wraps this same inventory object, so inserts and extracts made through the capability reach
     * these slots and fire onContentsChanged. The wrapper is only built when first resolved.
     */
    private final LazyOptional<IItemHandler> inputHandler = LazyOptional.of(() -> new WoodenPlateItemHandler(this.inventory));

    public WoodenPlateEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.WOODEN_PLATE.get(), pPos, pBlockState);
    }

    private ItemStackHandler createHandler() {
        return new ItemStackHandler(6) {
            // 设置物品栈上限1
            @Override
            public int getSlotLimit(int slot) {
                return 1;
            }

            @Override
            protected void onContentsChanged(int slot) {
                // Every handler-level slot change comes through here, including the setStackInSlot
                // calls in addItem.
                WoodenPlateEntity.this.inventoryChanged();
            }
        };
    }

    /**
     * Depends only on slot 0. For example, if slot 0 fails the DUMPLING check, slot 5 is skipped
     * by getItemAmount, getInventoryList, addItem and extractItem, though isEmpty and isFull still
     * scan all six slots.
     */
    public int getMaxAmount() {
        if (inventory.getStackInSlot(0).m_204117_(ModTags.DUMPLING))
            return 6;
        else
            return 5;
    }

    public int getItemAmount() {
        int amount = 0;
        // Counts filled slots rather than adding up stack sizes; with the one-item limit the two
        // agree.
        for (int i = 0; i < getMaxAmount(); i++) {
            if (!inventory.getStackInSlot(i).m_41619_())
                amount++;
        }
        return amount;
    }

    public NonNullList<ItemStack> getInventoryList() {
        int maxAmount = getMaxAmount();
        // Sized to the current capacity and prefilled with ItemStack.f_41583_, then each entry is
        // set to the slot's stack.
        NonNullList<ItemStack> list = NonNullList.m_122780_(maxAmount, ItemStack.f_41583_);
        for (int i = 0; i < maxAmount; i++)
            list.set(i, this.inventory.getStackInSlot(i));
        return list;
    }

    public ItemStackHandler getInventory() {
        return this.inventory;
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        // Reads the same "Inventory" key that m_183515_ writes, after the superclass has loaded
        // its own part.
        this.inventory.deserializeNBT(pTag.m_128469_("Inventory"));
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        pTag.m_128365_("Inventory", this.inventory.serializeNBT());
    }

    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Every side, null included, gets the same wrapper; any other capability falls back to the
        // superclass.
        return cap.equals(ForgeCapabilities.ITEM_HANDLER) ? this.inputHandler.cast() : super.getCapability(cap, side);
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        // Invalidating tells holders of the LazyOptional to drop it once the entity goes through
        // m_7651_.
        this.inputHandler.invalidate();
    }

    // 更新方块状态中的物品类型
    private BlockState updateItemTypeState(BlockState pState, ItemStack stack) {
        // An item missing from ITEM_MAP gives 0; BAOZI, for example, gives 3.
        int itemType = ITEM_MAP.get(stack.m_41720_()) == null ? 0 : ITEM_MAP.get(stack.m_41720_());
        // The state is only rebuilt when the value differs; otherwise the given state is returned
        // unchanged.
        if (!pState.m_61143_(WoodenPlateBlock.PLATE_ITEM_TYPE).equals(itemType))
            return pState.m_61124_(WoodenPlateBlock.PLATE_ITEM_TYPE, itemType);
        else
            return pState;
    }

    // 更新方块状态的物品类型与Amount
    public BlockState getLastPlateState(BlockState pState) {
        // The type comes from slot 0 alone, since addItem only lets items matching slot 0 join.
        // For example, three filled slots give AMOUNT 3.
        BlockState newState = updateItemTypeState(pState, this.inventory.getStackInSlot(0));
        int amount = getItemAmount();
        if (!newState.m_61143_(WoodenPlateBlock.AMOUNT).equals(amount))
            return newState.m_61124_(WoodenPlateBlock.AMOUNT, amount);
        else
            return newState;
    }

    // 盘中物品为空时返回true
    public boolean isEmpty() {
        // Scans all six slots, whatever getMaxAmount returns; isFull below does the same.
        for (int i = 0; i < 6; i++) {
            if (!inventory.getStackInSlot(i).m_41619_())
                return false;
        }
        return true;
    }

    // 盘中物品满时返回true
    public boolean isFull() {
        for (int i = 0; i < 6; i++) {
            if (inventory.getStackInSlot(i).m_41619_())
                return false;
        }
        return true;
    }

    // 往方块实体中添加物品&存入1个物品栈大小的物品
    public boolean addItem(ItemStack itemStack, Player player) {
        // Takes a stack only if it is non-empty and either slot 0 is empty or the stack passes
        // m_150930_ against slot 0's item. For example, with BAOZI in slot 0, a QINGTUAN stack is
        // refused.
        if(!isFull() && !itemStack.m_41619_() && (inventory.getStackInSlot(0).m_41619_() || itemStack.m_150930_(inventory.getStackInSlot(0).m_41720_()))) {
            // Fills the lowest empty slot within the capacity and stops, so each call places one
            // item.
            for (int i = 0; i < getMaxAmount(); i++) {
                if(inventory.getStackInSlot(i).m_41619_()){
                    // Both branches store one item (argument 1); the player's f_35937_ ability
                    // flag decides which call is used.
                    if(!player.m_150110_().f_35937_)
                        inventory.setStackInSlot(i, itemStack.m_41620_(1));
                    else
                        inventory.setStackInSlot(i, itemStack.m_255036_(1));
                    // If all five usable slots are filled while slot 5 is empty, isFull is false
                    // but the loop finds no slot, so false is returned.
                    return true;
                }
            }
        }
        return false;
    }

    // 从方块中取出1个物品放入玩家手中
    public boolean extractItem(Player player, InteractionHand hand) {
        if (!isEmpty()) {
            // Walks down from the last usable slot, so the item added last by addItem's bottom-up
            // filling is taken first.
            for (int i = getMaxAmount() - 1; i >= 0; i--) {
                if (!getInventory().getStackInSlot(i).m_41619_()) {
                    player.m_21008_(hand, getInventory().getStackInSlot(i).m_41620_(1));
                    // The slot's stack is changed through the stack object, not a handler method,
                    // so onContentsChanged does not run and the entity is notified here instead.
                    inventoryChanged();
                    return true;
                }
            }
        }
        return false;
    }
}
