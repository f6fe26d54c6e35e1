/*
 * Uses up one bowl-served item and returns its container. Stacks passing m_41614_ go through the
 * parent handling. Other stacks are handled here for players: the criteria trigger fires for
 * server players, the use stat is awarded, and one item is removed unless f_35937_ is set. The
 * container then replaces an emptied stack or is given to the player.
 */
package cn.pririto.festival_delicacies.items;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BowlItem extends TooltipItem {
    public BowlItem(Properties properties) {
        super(properties);
        hasTooltip = false;
    }

    public BowlItem(Properties properties, boolean hasTooltip) {
        super(properties, hasTooltip);
        this.hasTooltip = hasTooltip;
    }

    public ItemStack m_5922_(ItemStack itemStack, Level level, LivingEntity entity) {
        // Read before anything is shrunk, so the container is still known after the last item is
        // used up.
        ItemStack containerStack = itemStack.getCraftingRemainingItem();
        if(itemStack.m_41614_()){
            super.m_5922_(itemStack, level, entity);
        }else{
            Player player = entity instanceof Player ? (Player)entity : null;
            if (player instanceof ServerPlayer serverplayer) {
                CriteriaTriggers.f_10592_.m_23682_(serverplayer, itemStack);
            }
            if (player != null) {
                player.m_36246_(Stats.f_12982_.m_12902_(this));
                if (!player.m_150110_().f_35937_) {
                    itemStack.m_41774_(1);
                }
            }
        }
        if (itemStack.m_41619_()) {
            return containerStack;
        } else {
            // With items left, the container goes to the inventory through m_36054_ and is passed
            // to m_36176_ only when that returns false; players with f_35937_ get none.
            if (entity instanceof Player player && (!player.m_150110_().f_35937_ && !player.m_150109_().m_36054_(containerStack))) {
                player.m_36176_(containerStack, false);
            }

            return itemStack;
        }
    }
}
