/*
 * An output slot over a Forge item handler that refuses placement and counts the items taken from
 * it. m_6201_ and m_7169_ add to removeCount. m_5845_ passes the count to the stack's m_41678_
 * with the player's level, calls the RecipeHolder's m_58395_ with an empty list when the level's
 * f_46443_ flag is false, and then resets the count.
 */
package cn.pririto.festival_delicacies.blocks.entities.container;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.RecipeHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

@ParametersAreNonnullByDefault
public class MenuResultSlot extends SlotItemHandler {
    public final RecipeHolder recipeHolder;
    private final Player player;
    private int removeCount;

    public MenuResultSlot(Player player, RecipeHolder recipeHolder, IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(itemHandler, index, xPosition, yPosition);
        this.recipeHolder = recipeHolder;
        this.player = player;
    }

    // 禁止向输出槽位放物
    @Override
    public boolean m_5857_(ItemStack stack) {
        return false;
    }

    @Override
    @NotNull
    public ItemStack m_6201_(int amount) {
        // Counts only when the slot holds something, capped at the stack's m_41613_ value; asking
        // for 64 from a stack of 10 adds 10.
        if (this.m_6657_())
            this.removeCount += Math.min(amount, this.m_7993_().m_41613_());
        return super.m_6201_(amount);
    }

    @Override
    public void m_142406_(Player pPlayer, ItemStack pStack) {
        // Runs the hook first, so the count is reported and cleared before the superclass handles
        // the take.
        this.m_5845_(pStack);
        super.m_142406_(pPlayer, pStack);
    }

    @Override
    protected void m_7169_(@NotNull ItemStack pStack, int pAmount) {
        this.removeCount += pAmount;
        this.m_5845_(pStack);
    }

    @Override
    protected void m_5845_(@NotNull ItemStack pStack) {
        pStack.m_41678_(this.player.m_9236_(), this.player, this.removeCount);
        if (!this.player.m_9236_().f_46443_)
            this.recipeHolder.m_58395_(this.player, NonNullList.m_122779_());
        // Resetting here means each hook call reports only the items taken since the previous one.
        this.removeCount = 0;
    }
}
