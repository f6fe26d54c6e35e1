// Stand-in for Minecraft's PotionItem: drinking applies the potion's effects and leaves a glass bottle.
package net.minecraft.world.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;

public class PotionItem extends Item {
    public PotionItem(Properties properties) { super(properties); }

    @Override public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Unlike vanilla, instantaneous effects such as healing are added as ordinary effects
        // instead of being applied at once.
        if (!level.m_5776_()) for (MobEffectInstance e : PotionUtils.m_43547_(stack)) entity.m_7292_(new MobEffectInstance(e));
        if (entity instanceof Player p && p.m_150110_().f_35937_) return stack;
        stack.m_41774_(1);
        if (stack.m_41619_()) return new ItemStack(Items.f_42590_);
        if (entity instanceof Player p && !p.m_150109_().m_36054_(new ItemStack(Items.f_42590_))) p.m_36176_(new ItemStack(Items.f_42590_), false);
        return stack;
    }
}
