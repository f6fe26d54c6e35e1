// Stand-in for Minecraft's ShovelItem: a digger that can perform Forge's shovel_dig action.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(attackDamage, attackSpeed, tier, TagKey.m_203882_(Registries.BLOCK, new ResourceLocation("mineable/shovel")), properties);
    }

    /**
     * Unlike Forge's shovel, which also allows shovel_flatten, only shovel_dig is reported.
     */
    @Override public boolean canPerformAction(ItemStack stack, ToolAction action) { return action == ToolActions.SHOVEL_DIG; }
}
