// Stand-in for Minecraft's MobEffectCategory: good, bad or neutral effect, with its tooltip colour.
package net.minecraft.world.effect;

import net.minecraft.ChatFormatting;

public enum MobEffectCategory {
    BENEFICIAL(ChatFormatting.BLUE), HARMFUL(ChatFormatting.RED), NEUTRAL(ChatFormatting.BLUE);

    private final ChatFormatting tooltipFormatting;

    MobEffectCategory(ChatFormatting formatting) { tooltipFormatting = formatting; }

    public ChatFormatting m_19497_() { return tooltipFormatting; }
}
