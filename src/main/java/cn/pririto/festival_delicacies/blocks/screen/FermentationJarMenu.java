/*
 * Builds the fermentation jar's container menu, joining the player's 36 inventory slots to the
 * jar's eight item-handler slots and syncing two progress values to the client. The server passes
 * the block entity and its live data. The client rebuilds the same layout from a block position
 * sent when the menu opens. Slot order (hotbar, main inventory, then jar) fixes the indices that
 * shift-click moving depends on, and closing the menu plays a jar sound on the server.
 */
package cn.pririto.festival_delicacies.blocks.screen;

import cn.pririto.festival_delicacies.blocks.entities.FermentationJarEntity;
import cn.pririto.festival_delicacies.blocks.entities.container.MenuResultSlot;
import cn.pririto.festival_delicacies.registry.ModBlocks;
import cn.pririto.festival_delicacies.registry.ModMenuTypes;
import cn.pririto.festival_delicacies.registry.ModSounds;

import java.util.Objects;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.SoundSource;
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

public class FermentationJarMenu extends AbstractContainerMenu {
    /**
     * Public so the screen can read the jar's position, block state and inventory directly.
     */
    public final FermentationJarEntity entity;
    private final Level level;
    /**
     * Index 0 holds the current progress and index 1 the maximum; on the client both stay zero
     * until synced values arrive.
     */
    private final ContainerData data;

    public FermentationJarMenu(int id, Inventory inventory, FriendlyByteBuf extraData) {
        // Client-side path: the two-value holder starts empty and is filled by the data slots
        // registered at the end of the other constructor.
        this(id, inventory, getBlockEntity(inventory, extraData), new SimpleContainerData(2));
    }

    public FermentationJarMenu(int id, Inventory inventory, BlockEntity entity, ContainerData data) {
        super(ModMenuTypes.FERMENTATION_JAR_MENU.get(), id);
        // SLOTS matches the handler slots 0–7 added below.
        m_38869_(inventory, FermentationJarEntity.SLOTS);
        // The cast throws if the block entity is of another type, so the client path checks the
        // type first in getBlockEntity.
        this.entity = ((FermentationJarEntity) entity);
        this.level = inventory.f_35978_.m_9236_();
        this.data = data;

        // The hotbar goes in before the main inventory, so menu indices 0–8 are hotbar, 9–35 the
        // rest, and jar slots begin at 36; the index constants in the shift-click code rely on
        // this order.
        addPlayerHotbar(inventory);
        addPlayerInventory(inventory);

        // If the entity exposes no item handler, no jar slots are added and indices 36 and up do
        // not exist.
        this.entity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            this.m_38897_(new SlotItemHandler(handler, 0, 48, 22));
            this.m_38897_(new SlotItemHandler(handler, 1, 66, 22));
            this.m_38897_(new SlotItemHandler(handler, 2, 48, 40));
            this.m_38897_(new SlotItemHandler(handler, 3, 66, 40));
            this.m_38897_(new SlotItemHandler(handler, 4, 48, 58));
            this.m_38897_(new SlotItemHandler(handler, 5, 66, 58));
            // Handler slot 6 sits alone at (112, 49); the screen draws its placeholder frame one
            // pixel up and left of it.
            this.m_38897_(new SlotItemHandler(handler, 6, 112, 49));
            // Handler slot 7 is the output; the block entity must also be a RecipeHolder or this
            // cast throws.
            this.m_38897_(new MenuResultSlot(inventory.f_35978_, (RecipeHolder) entity, handler, 7, 93, 19));
        });

        // Registers the two values so their changes reach the client copy made by the other
        // constructor.
        m_38884_(data);
    }

    // 物品的快速堆叠移动（Shift键点击）
    @Override
    public @NotNull ItemStack m_7648_(@NotNull Player pPlayer, int pIndex) {
        // Menu indices are the 36 player slots first, then jar handler slots 0–7 as 36–43.
        final int vanillaSlotCount = 36;
        final int outputSlotIndex = vanillaSlotCount + 7;
        // This is 42, handler slot 6; the range below it, containerSlotIndex - 6 up to 42, is
        // 36–41.
        final int containerSlotIndex = vanillaSlotCount + 6;
        int vanillaFirstIndex = 0;
        int vanillaLastIndex = vanillaSlotCount - 1;
        ItemStack original = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(pIndex);
        if (slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            original = slotStack.m_41777_();
            // Output goes to the player slots filled from index 35 down, so the main inventory
            // comes before the hotbar.
            if (pIndex == outputSlotIndex) {
                if (!this.m_38903_(slotStack, vanillaFirstIndex, vanillaLastIndex + 1, true)) {
                    return ItemStack.f_41583_;
                }
            } else if (pIndex <= vanillaLastIndex) {
                // Two specific items try slot 42 first; if none of them fits there, the
                // shift-click ends without moving anything.
                if (slotStack.m_150930_(Items.f_42399_) || slotStack.m_150930_(Items.f_42590_)) {
                    if (!this.m_38903_(slotStack, containerSlotIndex, containerSlotIndex + 1, false)) {
                        return ItemStack.f_41583_;
                    }
                }
                // Other stacks, and what is left of those two items, are tried in the six input
                // slots 36–41.
                if (!this.m_38903_(slotStack, containerSlotIndex - 6, containerSlotIndex, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(slotStack, vanillaFirstIndex, vanillaLastIndex + 1, false)) {
                return ItemStack.f_41583_;
            }
            // An emptied stack resets the slot to the empty stack; otherwise the slot is flagged
            // as changed with its new count.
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
            // The slot's take handling runs only after a real move, so for the output slot it
            // fires once per successful step.
            slot.m_142406_(pPlayer, slotStack);
        }
        return original;
    }

    @Override
    public boolean m_6875_(@NotNull Player pPlayer) {
        // The menu stays open only while the jar block is still at the entity's position and the
        // player is within reach of it.
        return m_38889_(ContainerLevelAccess.m_39289_(level, entity.m_58899_()), pPlayer, ModBlocks.FERMENTATION_JAR.get());
    }

    @Override
    public void m_6877_(@NotNull Player pPlayer) {
        // Runs the base close handling first, then the sound.
        super.m_6877_(pPlayer);

        // 仅在服务端播放关闭声音
        if (!level.m_5776_()) {
            level.m_5594_(null, entity.m_58899_(), ModSounds.FERMENTATION_JAR_CLOSE.get(), SoundSource.BLOCKS, 0.5F, 1.0F);
        }
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Inventory index j + i*9 + 9 skips hotbar indices 0–8: row 1, column 0 is index
                // 18, drawn at y 109.
                this.m_38897_(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 32 + 59 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            // The hotbar row sits at y 149, 22 below the last main-inventory row at 127.
            this.m_38897_(new Slot(playerInventory, i, 8 + i * 18, 142 + 7));
        }
    }
    public boolean isCrafting() {
        // Any positive progress counts as crafting; the screen draws the arrow only then.
        return data.m_6413_(0) > 0;
    }

    public int getScaledProgress() {
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);
        int progressArrowSize = 36;

        // Scales progress to the 36-pixel arrow: 50 of 200 gives 50*36/200 = 9; a zero maximum or
        // zero progress gives 0 and avoids dividing by zero.
        return maxProgress != 0 && progress != 0 ? progress * progressArrowSize / maxProgress : 0;
    }

    private static FermentationJarEntity getBlockEntity(Inventory inventory, FriendlyByteBuf extraData) {
        Objects.requireNonNull(inventory, "inventory cannot be null");
        Objects.requireNonNull(extraData, "extraData cannot be null");
        // Reads the block position written when the menu opened and looks it up in the player's
        // level.
        BlockEntity blockEntity = inventory.f_35978_.m_9236_().m_7702_(extraData.m_130135_());
        if (blockEntity instanceof FermentationJarEntity jarEntity) {
            return jarEntity;
        }

        // The message includes whatever was found, possibly null, to show what occupied that
        // position.
        throw new IllegalStateException("Block entity is not correct! " + blockEntity);
    }
}
