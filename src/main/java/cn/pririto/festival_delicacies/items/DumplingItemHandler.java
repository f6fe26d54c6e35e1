/*
 * Converts a dumpling's filling stacks to and from a ListTag, one compound per stack in list
 * order.
 */
package cn.pririto.festival_delicacies.items;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a dumpling's fillings as a list of stack compounds and reads them back.
 */
public class DumplingItemHandler {
    /**
     * Each stack writes itself into a new CompoundTag through m_41739_; an empty list gives an
     * empty ListTag.
     */
    public static ListTag serializeItems(List<ItemStack> items) {
        ListTag listTag = new ListTag();
        for (ItemStack itemStack : items) {
            listTag.add(itemStack.m_41739_(new CompoundTag()));
        }
        return listTag;
    }

    /**
     * Reads the compound at each index with m_128728_ and rebuilds it through ItemStack.m_41712_,
     * keeping the order it was written in.
     */
    public static List<ItemStack> deserializeNBTS(ListTag listTag) {
        List<ItemStack> items = new ArrayList<>();
        for (int i = 0; i < listTag.size(); i++) {
            items.add(ItemStack.m_41712_(listTag.m_128728_(i)));
        }
        return items;
    }
}
