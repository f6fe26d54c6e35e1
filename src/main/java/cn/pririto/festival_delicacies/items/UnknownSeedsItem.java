/*
 * Gives a random item from the MOD_SEEDS tag when used. On the client, or when the tag is empty,
 * the stack comes back unchanged. Otherwise the chosen seed goes into the inventory or is dropped
 * at the player's position, the stat is awarded, one item is used unless f_35937_ is set, and a
 * cooldown of 8 starts.
 */
package cn.pririto.festival_delicacies.items;

import cn.pririto.festival_delicacies.registry.ModTags;
import cn.pririto.festival_delicacies.util.Utils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.stats.Stats;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UnknownSeedsItem extends Item {
    public UnknownSeedsItem(Properties pProperties) {
        super(pProperties);
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand){
        ItemStack stack = pPlayer.m_21120_(pUsedHand);
        List<Item> list = new ArrayList<>(Utils.getItemsByTag(pLevel.m_9598_(), ModTags.MOD_SEEDS));
        // The tag is read before this check, but only the server side goes on to pick a seed.
        if (pLevel.m_5776_())
            return InteractionResultHolder.m_19098_(stack);
        if (list.isEmpty()) return InteractionResultHolder.m_19098_(stack);
        int randomIndex = pLevel.m_213780_().m_216339_(0, list.size());
        ItemStack seedItem = new ItemStack(list.get(randomIndex));
        if (!pPlayer.m_36356_(seedItem)) {
            Containers.m_18992_(pLevel, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), seedItem);
        }
        pPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        if (!pPlayer.m_150110_().f_35937_)
            stack.m_41774_(1);
        // The cooldown is set on the item itself, so it covers every stack of it.
        pPlayer.m_36335_().m_41524_(this, 8);

        return InteractionResultHolder.m_19090_(stack);
    }
}
