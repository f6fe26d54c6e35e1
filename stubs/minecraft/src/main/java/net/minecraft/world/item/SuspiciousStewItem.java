// Stand-in for Minecraft's SuspiciousStewItem: a stew whose NBT "Effects" are applied when eaten.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SuspiciousStewItem extends Item {
    public SuspiciousStewItem(Properties properties) { super(properties); }

    /** Effects are stored as {"forge:effect_id": id, "EffectDuration": ticks (default 160)}. */
    @Override public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (stack.m_41783_() != null) {
            ListTag list = stack.m_41783_().m_128437_("Effects", 10);
            for (int i = 0; i < list.size(); i++) {
                CompoundTag e = list.m_128728_(i);
                // Only the Forge id key is read; vanilla's numeric EffectId, which Forge falls
                // back to, is ignored, so such effects are skipped.
                MobEffect effect = BuiltInRegistries.MOB_EFFECT.get(new ResourceLocation(e.m_128461_("forge:effect_id")));
                if (effect != null) entity.m_7292_(new MobEffectInstance(effect, e.m_128425_("EffectDuration", 99) ? e.m_128451_("EffectDuration") : 160));
            }
        }
        ItemStack rest = super.m_5922_(stack, level, entity);
        return entity instanceof Player p && p.m_150110_().f_35937_ ? rest : new ItemStack(Items.f_42399_);
    }
}
