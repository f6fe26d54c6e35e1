// Stand-in for Minecraft's Inventory: a player's 36 main slots (0-8 hotbar), 4 armour slots and the offhand.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    /** Selected hotbar slot (0-8). */
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { f_35978_ = player; }

    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

    /** Adds the stack (merging into matching stacks first, selected slot and offhand before the rest, then empty
     *  main slots), shrinking it by what fits. True when all of it fit; a creative player takes any stack whole. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        int before = stack.m_41613_();
        merge(f_35974_, f_35977_, stack);
        merge(f_35976_, 0, stack);
        for (int i = 0; i < f_35974_.size(); i++) merge(f_35974_, i, stack);
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++)
            if (f_35974_.get(i).m_41619_()) f_35974_.set(i, stack.m_41620_(Math.min(stack.m_41613_(), stack.m_41741_())));
        if (!stack.m_41619_() && stack.m_41613_() == before && f_35978_.m_150110_().f_35937_) stack.m_41764_(0);
        return stack.m_41619_();
    }

    private static void merge(NonNullList<ItemStack> list, int i, ItemStack stack) {
        ItemStack s = list.get(i);
        if (stack.m_41619_() || s.m_41619_() || !ItemStack.m_150942_(s, stack)) return;
        int n = Math.min(stack.m_41613_(), s.m_41741_() - s.m_41613_());
        if (n <= 0) return;
        s.m_41764_(s.m_41613_() + n);
        stack.m_41774_(n);
    }

    private NonNullList<ItemStack> listFor(int slot) { return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : f_35976_; }

    private int indexFor(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }

    public int m_6643_() { return 41; }

    public boolean m_7983_() {
        for (NonNullList<ItemStack> l : compartments) for (ItemStack s : l) if (!s.m_41619_()) return false;
        return true;
    }

    public ItemStack m_8020_(int slot) { return listFor(slot).get(indexFor(slot)); }

    public ItemStack m_7407_(int slot, int amount) {
        ItemStack s = m_8020_(slot);
        if (s.m_41619_()) return ItemStack.f_41583_;
        ItemStack taken = s.m_41620_(amount);
        if (s.m_41619_()) m_6836_(slot, ItemStack.f_41583_);
        return taken;
    }

    public ItemStack m_8016_(int slot) {
        ItemStack s = m_8020_(slot);
        m_6836_(slot, ItemStack.f_41583_);
        return s;
    }

    public void m_6836_(int slot, ItemStack stack) { listFor(slot).set(indexFor(slot), stack); }

    /**
     * This does nothing here, unlike Minecraft, where it increments the inventory's change
     * counter.
     */
    public void m_6596_() {}

    /**
     * This only checks that the player is the owner; Minecraft instead checks that the owner is
     * not removed and is within 8 blocks of the asking player.
     */
    public boolean m_6542_(Player player) { return player == f_35978_; }

    public void m_6211_() { for (NonNullList<ItemStack> l : compartments) l.clear(); }
}
