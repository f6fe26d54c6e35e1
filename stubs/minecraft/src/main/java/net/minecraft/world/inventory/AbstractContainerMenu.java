// Stand-in for Minecraft's AbstractContainerMenu: slots, data slots, clicks and shift-click moves.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    public final int containerId;
    @Nullable private final MenuType<?> menuType;
    private final List<ContainerData> dataOwners = new ArrayList<>();
    private final List<Integer> dataIndices = new ArrayList<>();
    private final List<ItemStack> lastSlots = new ArrayList<>();
    private final List<Integer> lastData = new ArrayList<>();
    private ItemStack carried = ItemStack.f_41583_;
    @Nullable private ContainerSynchronizer synchronizer;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.m_8055_(pos).m_60713_(block) && player.m_20238_(Vec3.m_82512_(pos)) <= 64.0D, true);
    }

    protected static void m_38869_(Container container, int minSize) {
        if (container.m_6643_() < minSize) throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + minSize);
    }

    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        lastSlots.add(ItemStack.f_41583_);
        return slot;
    }

    protected void m_38884_(ContainerData data) {
        for (int i = 0; i < data.m_6499_(); i++) {
            dataOwners.add(data);
            dataIndices.add(i);
            lastData.add(0);
        }
    }

    public int getData(int id) { return dataOwners.get(id).m_6413_(dataIndices.get(id)); }

    public void setData(int id, int value) { dataOwners.get(id).m_8050_(dataIndices.get(id), value); }

    public void setSynchronizer(ContainerSynchronizer synchronizer) {
        this.synchronizer = synchronizer;
        // Only slots and values that differ from empty or 0 are sent here, where Minecraft's
        // setSynchronizer sends the full contents and the carried stack at once.
        broadcastChanges();
    }

    /** Sends changed slots and data values to the synchronizer (the client copy of this menu). */
    public void broadcastChanges() {
        // No carried-stack update is sent and no slot listeners are notified, both of which
        // Minecraft's version also does.
        if (synchronizer == null) return;
        for (int i = 0; i < f_38839_.size(); i++) {
            ItemStack stack = f_38839_.get(i).m_7993_();
            if (!matches(lastSlots.get(i), stack)) {
                lastSlots.set(i, stack.m_41777_());
                synchronizer.sendSlotChange(this, i, stack.m_41777_());
            }
        }
        for (int i = 0; i < lastData.size(); i++) {
            int value = getData(i);
            if (lastData.get(i) != value) {
                lastData.set(i, value);
                synchronizer.sendDataChange(this, i, value);
            }
        }
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        if (a.m_41619_() || b.m_41619_()) return a.m_41619_() && b.m_41619_();
        return a.m_41613_() == b.m_41613_() && ItemStack.m_150942_(a, b);
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    public ItemStack getCarried() { return carried; }


    /** A player's click on a slot: PICKUP with button 0 (whole stack) or 1 (half / one), or QUICK_MOVE (shift-click). */
    public void clicked(int slotId, int button, ClickType type, Player player) {
        // The id must index a slot, so -999 (a click outside the window) throws here, where
        // Minecraft drops the carried stack.
        Slot slot = f_38839_.get(slotId);
        if (type == ClickType.QUICK_MOVE) {
            if (!slot.mayPickup(player)) return;
            ItemStack moved = m_7648_(player, slotId);
            while (!moved.m_41619_() && ItemStack.m_150942_(slot.m_7993_(), moved)) moved = m_7648_(player, slotId);
        } else {
            ItemStack inSlot = slot.m_7993_();
            if (inSlot.m_41619_()) {
                if (!carried.m_41619_()) carried = insert(slot, carried, button == 0 ? carried.m_41613_() : 1);
            } else if (slot.mayPickup(player)) {
                if (carried.m_41619_()) {
                    carried = take(slot, button == 0 ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2, player);
                } else if (slot.m_5857_(carried)) {
                    if (ItemStack.m_150942_(inSlot, carried)) carried = insert(slot, carried, button == 0 ? carried.m_41613_() : 1);
                    else if (carried.m_41613_() <= slot.getMaxStackSize(carried)) {
                        ItemStack held = carried;
                        carried = take(slot, inSlot.m_41613_(), player);
                        slot.m_5852_(held);
                    }
                } else if (ItemStack.m_150942_(inSlot, carried)) {
                    int room = carried.m_41741_() - carried.m_41613_();
                    // The slot's stack is taken only when all of it fits, whereas Minecraft takes
                    // as many items as the carried stack has room for.
                    if (room >= inSlot.m_41613_()) {
                        ItemStack taken = take(slot, inSlot.m_41613_(), player);
                        carried.m_41764_(carried.m_41613_() + taken.m_41613_());
                    }
                }
            }
        }
        broadcastChanges();
    }

    private static ItemStack take(Slot slot, int amount, Player player) {
        ItemStack taken = slot.m_6201_(Math.min(amount, slot.m_7993_().m_41613_()));
        if (taken.m_41619_()) return ItemStack.f_41583_;
        if (slot.m_7993_().m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        slot.m_142406_(player, taken);
        return taken;
    }

    private static ItemStack insert(Slot slot, ItemStack stack, int amount) {
        if (stack.m_41619_() || !slot.m_5857_(stack)) return stack;
        ItemStack current = slot.m_7993_();
        int count = Math.min(Math.min(amount, stack.m_41613_()), slot.getMaxStackSize(stack) - current.m_41613_());
        if (count <= 0) return stack;
        if (current.m_41619_()) slot.m_5852_(stack.m_41620_(count));
        else if (ItemStack.m_150942_(current, stack)) {
            stack.m_41774_(count);
            current.m_41764_(current.m_41613_() + count);
            slot.m_5852_(current);
        }
        return stack.m_41619_() ? ItemStack.f_41583_ : stack;
    }

    /** Merges the stack into slots [start, end): first onto matching stacks, then into empty slots that accept it. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41741_() > 1) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack dest = slot.m_7993_();
                if (dest.m_41619_() || !ItemStack.m_150942_(stack, dest)) continue;
                int total = dest.m_41613_() + stack.m_41613_();
                int max = Math.min(slot.getMaxStackSize(), stack.m_41741_());
                if (total <= max) {
                    stack.m_41764_(0);
                    dest.m_41764_(total);
                    slot.m_6654_();
                    moved = true;
                } else if (dest.m_41613_() < max) {
                    stack.m_41774_(max - dest.m_41613_());
                    dest.m_41764_(max);
                    slot.m_6654_();
                    moved = true;
                }
            }
        }
        if (!stack.m_41619_()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.getMaxStackSize(stack))));
                    slot.m_6654_();
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }

    public void m_6877_(Player player) {
        if (carried.m_41619_()) return;
        ItemStack rest = carried;
        carried = ItemStack.f_41583_;
        if (!player.m_36356_(rest) && !rest.m_41619_()) player.m_36176_(rest, false);
    }
}
