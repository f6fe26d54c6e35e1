/*
 * Defines a DiggerItem knife. m_6777_ returns false for players where m_7500_ holds. Each m_7579_
 * call costs one durability point, with MAINHAND passed to the break callback. At the enchanting
 * table the six listed enchantments are always accepted and f_44987_ is refused. Any other
 * enchantment is accepted only when f_44672_.m_7454_ accepts this item.
 */
package cn.pririto.festival_delicacies.items;

import com.google.common.collect.Sets;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class KitchenKnifeItem extends DiggerItem {

    public KitchenKnifeItem(float pAttackDamageModifier, float pAttackSpeedModifier, Tier pTier, TagKey<Block> pBlocks, Properties pProperties) {
        super(pAttackDamageModifier, pAttackSpeedModifier, pTier, pBlocks, pProperties);
    }

    @Override
    public boolean m_6777_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        return !pPlayer.m_7500_();
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        pStack.m_41622_(1, pAttacker, (user) -> user.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Both sets are rebuilt on each call, and the allowed check runs first, so nothing in it
        // can be refused.
        Set<Enchantment> ALLOWED_ENCHANTMENTS = Sets.newHashSet(Enchantments.f_44977_, Enchantments.f_44978_, Enchantments.f_44979_, Enchantments.f_44980_, Enchantments.f_44981_, Enchantments.f_44982_);
        if (ALLOWED_ENCHANTMENTS.contains(enchantment))
            return true;
        Set<Enchantment> DENIED_ENCHANTMENTS = Sets.newHashSet(Enchantments.f_44987_);
        return !DENIED_ENCHANTMENTS.contains(enchantment) && enchantment.f_44672_.m_7454_(stack.m_41720_());
    }
}
