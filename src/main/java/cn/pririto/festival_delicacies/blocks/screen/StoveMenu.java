/*
 * Builds the stove's container menu the same way as the fermentation jar's: 36 player slots, then
 * eleven item-handler slots, with two values synced for the progress arrow. Handler slots 0–8 form
 * a 3×3 input grid, slot 9 is a separate side slot and slot 10 the output. Which items shift-click
 * sends to the side slot depends on the block state's cooking type, read from the block entity
 * when the click happens. Closing this menu plays no sound.
 */
package cn.pririto.festival_delicacies.blocks.screen;

import cn.pririto.festival_delicacies.blocks.StoveBlock;
import cn.pririto.festival_delicacies.blocks.entities.StoveEntity;
import cn.pririto.festival_delicacies.blocks.entities.container.MenuResultSlot;
import cn.pririto.festival_delicacies.registry.ModBlocks;
import cn.pririto.festival_delicacies.registry.ModMenuTypes;
import cn.pririto.festival_delicacies.registry.ModTags;

import java.util.Objects;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.RecipeHolder;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;
import org.jetbrains.annotations.NotNull;

public class StoveMenu extends AbstractContainerMenu {
    /**
     * Public so a screen can read the stove's state, position and inventory.
     */
    public final StoveEntity entity;
    private final Level level;
    /**
     * Index 0 holds the current progress and index 1 the maximum; on the client both stay zero
     * until synced values arrive.
     */
    private final ContainerData data;

    public StoveMenu(int id, Inventory inventory, FriendlyByteBuf extraData) {
        // Client-side path: the two-value holder is filled by the data slots registered at the end
        // of the other constructor.
        this(id, inventory, getBlockEntity(inventory, extraData), new SimpleContainerData(2));
    }

    public StoveMenu(int id, Inventory inventory, BlockEntity entity, ContainerData data) {
        super(ModMenuTypes.STOVE_MENU.get(), id);
        // Eleven matches handler slots 0–10 added below.
        m_38869_(inventory, 11);
        // The cast throws if the block entity is of another type, so the client path checks the
        // type first in getBlockEntity.
        this.entity = ((StoveEntity) entity);
        this.level = inventory.f_35978_.m_9236_();
        this.data = data;

        // The hotbar goes first, so menu indices 0–8 are hotbar, 9–35 the rest, and stove slots
        // start at 36, as the shift-click constants expect.
        addPlayerHotbar(inventory);
        addPlayerInventory(inventory);

        // If the entity exposes no item handler, no stove slots are added and indices 36 and up do
        // not exist.
        this.entity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            this.m_38897_(new SlotItemHandler(handler, 0, 30, 17));
            this.m_38897_(new SlotItemHandler(handler, 1, 48, 17));
            this.m_38897_(new SlotItemHandler(handler, 2, 66, 17));
            this.m_38897_(new SlotItemHandler(handler, 3, 30, 35));
            this.m_38897_(new SlotItemHandler(handler, 4, 48, 35));
            this.m_38897_(new SlotItemHandler(handler, 5, 66, 35));
            this.m_38897_(new SlotItemHandler(handler, 6, 30, 53));
            this.m_38897_(new SlotItemHandler(handler, 7, 48, 53));
            this.m_38897_(new SlotItemHandler(handler, 8, 66, 53));
            // Handler slot 9 stands apart from the grid at (93, 17).
            this.m_38897_(new SlotItemHandler(handler, 9, 93, 17));
            // Handler slot 10 is the output; the block entity must also be a RecipeHolder or this
            // cast throws.
            this.m_38897_(new MenuResultSlot(inventory.f_35978_, (RecipeHolder) entity, handler, 10, 124, 36));
        });

        // Registers the two values so their changes reach the client copy.
        m_38884_(data);
    }

    public boolean isCrafting() {
        // Any positive progress counts as crafting.
        return data.m_6413_(0) > 0;
    }

    public int getScaledProgress() {
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);
        int progressArrowSize = 24;

        // Scales progress to a 24-pixel arrow: 100 of 400 gives 100*24/400 = 6; a zero maximum or
        // zero progress gives 0 and avoids dividing by zero.
        return maxProgress != 0 && progress != 0 ? progress * progressArrowSize / maxProgress : 0;
    }

    // 物品的快速堆叠移动（Shift键点击）
    @Override
    public @NotNull ItemStack m_7648_(@NotNull Player player, int index) {
        // Menu indices are the 36 player slots, then stove handler slots 0–10 as 36–46.
        final int vanillaSlotCount = 36;
        final int outputSlotIndex = vanillaSlotCount + 10;
        // This is 45, handler slot 9; the grid is containerSlotIndex - 9 up to 45, i.e. 36–44.
        final int containerSlotIndex = vanillaSlotCount + 9;
        int vanillaFirstIndex = 0;
        int vanillaLastIndex = vanillaSlotCount - 1;
        ItemStack original = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            original = slotStack.m_41777_();
            if (index == outputSlotIndex) {
                // Output goes to the player slots filled from index 35 down, so the main inventory
                // comes before the hotbar.
                if (!this.m_38903_(slotStack, vanillaFirstIndex, vanillaLastIndex + 1, true)) {
                    return ItemStack.f_41583_;
                }
            } else if (index <= vanillaLastIndex) {
                // Cooking types 1 to 4 inclusive send two specific items to slot 45 first; if none
                // fits there, the shift-click ends without moving anything.
                if (entity.m_58900_().m_61143_(StoveBlock.COOKING_TYPE) >= 1 && entity.m_58900_().m_61143_(StoveBlock.COOKING_TYPE) <= 4) {
                    if (slotStack.m_150930_(Items.f_42399_) || slotStack.m_150930_(Items.f_42590_)) {
                        if (!this.m_38903_(slotStack, containerSlotIndex, containerSlotIndex + 1, false)) {
                            return ItemStack.f_41583_;
                        }
                    }
                } else if (slotStack.m_204117_(ModTags.DOUGH)) {
                    if (!this.m_38903_(slotStack, containerSlotIndex, containerSlotIndex + 1, false)) {
                        return ItemStack.f_41583_;
                    }
                }
                // Other stacks, and what is left of those above, are tried in the 3×3 grid at
                // 36–44.
                if (!this.m_38903_(slotStack, containerSlotIndex - 9, containerSlotIndex, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(slotStack, vanillaFirstIndex, vanillaLastIndex + 1, false)) {
                return ItemStack.f_41583_;
            }
            // An emptied stack resets the slot to the empty stack; otherwise the slot is flagged
            // as changed.
            if (slotStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
            // If the count did not drop, nothing moved; returning empty tells the caller to stop
            // repeating the move.
            if (slotStack.m_41613_() == original.m_41613_()) {
                return ItemStack.f_41583_;
            }
            // Take handling runs only after a real move, so for the output slot it fires once per
            // successful step.
            slot.m_142406_(player, slotStack);
        }
        return original;
    }

    @Override
    public boolean m_6875_(@NotNull Player player) {
        // The menu stays open only while the stove block is still at the entity's position and the
        // player is within reach.
        return m_38889_(ContainerLevelAccess.m_39289_(level, entity.m_58899_()), player, ModBlocks.STOVE.get());
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Rows are drawn at y 84, 102 and 120; row 2, column 8 is inventory index 35.
                this.m_38897_(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 32 + 52 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            // The hotbar row sits at y 142, 22 below the last main-inventory row.
            this.m_38897_(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }

    private static StoveEntity getBlockEntity(Inventory inventory, FriendlyByteBuf extraData) {
        Objects.requireNonNull(inventory, "inventory cannot be null");
        Objects.requireNonNull(extraData, "extraData cannot be null");
        // Reads the block position written when the menu opened and looks it up in the player's
        // level.
        BlockEntity blockEntity = inventory.f_35978_.m_9236_().m_7702_(extraData.m_130135_());
        if (blockEntity instanceof StoveEntity stoveEntity) {
            return stoveEntity;
        }

        // The message includes whatever was found, possibly null.
        throw new IllegalStateException("Block entity is not correct! " + blockEntity);
    }
}
