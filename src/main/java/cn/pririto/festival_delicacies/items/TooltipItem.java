/*
 * Base item that, while hasTooltip is set, adds food effect lines to its tooltip. It reads the
 * stack's food properties and writes one line per effect. If any effect carries attribute
 * modifiers, it then adds a blank line, a potion.whenDrank header and one line per modifier scaled
 * to the effect's strength.
 */
package cn.pririto.festival_delicacies.items;

import com.google.common.collect.Lists;
import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffectUtil;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class TooltipItem extends Item {

    /**
     * False by default; the tooltip code does nothing while it stays false.
     */
    protected boolean hasTooltip = false;

    public TooltipItem(Properties pProperties) {
        super(pProperties);
    }

    public TooltipItem(Properties pProperties, boolean hasTooltip) {
        super(pProperties);
        this.hasTooltip = hasTooltip;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        if (this.hasTooltip) {
            FoodProperties foodStats = pStack.getFoodProperties(null);
            // Stacks without food properties add no lines.
            if (foodStats == null) return;
            List<Pair<MobEffectInstance, Float>> effectList = foodStats.m_38749_();
            List<Pair<Attribute, AttributeModifier>> attributeList = Lists.newArrayList();
            if (!effectList.isEmpty()) {
                for (Pair<MobEffectInstance, Float> effectPair : effectList) {
                    MobEffectInstance instance = effectPair.getFirst();
                    MutableComponent effectText = Component.m_237115_(instance.m_19576_());
                    MobEffect effect = instance.m_19544_();
                    Map<Attribute, AttributeModifier> attributeMap = effect.m_19485_();
                    if (!attributeMap.isEmpty()) {
                        for (Map.Entry<Attribute, AttributeModifier> entry : attributeMap.entrySet()) {
                            AttributeModifier rawModifier = entry.getValue();
                            // Rebuilds the modifier with the amount from m_7048_ for this
                            // m_19564_, keeping the original id and operation.
                            AttributeModifier modifier = new AttributeModifier(rawModifier.m_22214_(), effect.m_7048_(instance.m_19564_(), rawModifier), rawModifier.m_22217_());
                            attributeList.add(new Pair<>(entry.getKey(), modifier));
                        }
                    }
                    // The potency suffix is added only above 0, and the duration only when
                    // m_19557_ exceeds 20.
                    if (instance.m_19564_() > 0) {
                        effectText = Component.m_237110_("potion.withAmplifier", effectText, Component.m_237115_("potion.potency." + instance.m_19564_()));
                    }
                    if (instance.m_19557_() > 20) {
                        effectText = Component.m_237110_("potion.withDuration", effectText, MobEffectUtil.m_267641_(instance, 1.0F));
                    }
                    // Each line takes its color from m_19497_ of the effect's m_19483_.
                    pTooltipComponents.add(effectText.m_130940_(effect.m_19483_().m_19497_()));
                }
            }
            if (!attributeList.isEmpty()) {
                pTooltipComponents.add(CommonComponents.f_237098_);
                pTooltipComponents.add(Component.m_237115_("potion.whenDrank").m_130940_(ChatFormatting.DARK_PURPLE));
                for (Pair<Attribute, AttributeModifier> pair : attributeList) {
                    AttributeModifier modifier = pair.getSecond();
                    double amount = modifier.m_22218_();
                    double formattedAmount;
                    // Multiply operations are shown as percentages, so 0.2 becomes 20; other
                    // operations show the raw amount.
                    if (modifier.m_22217_() != AttributeModifier.Operation.MULTIPLY_BASE && modifier.m_22217_() != AttributeModifier.Operation.MULTIPLY_TOTAL) {
                        formattedAmount = modifier.m_22218_();
                    } else {
                        formattedAmount = modifier.m_22218_() * 100.0;
                    }
                    // Positive amounts use the blue plus key, and negative ones use the red take
                    // key with the sign flipped, so -2 shows as 2; a zero amount adds no line.
                    if (amount > 0.0) {
                        pTooltipComponents.add(Component.m_237110_("attribute.modifier.plus." + modifier.m_22217_().m_22235_(), ItemStack.f_41584_.format(formattedAmount), Component.m_237115_(pair.getFirst().m_22087_())).m_130940_(ChatFormatting.BLUE));
                    } else if (amount < 0.0) {
                        formattedAmount *= -1.0;
                        pTooltipComponents.add(Component.m_237110_("attribute.modifier.take." + modifier.m_22217_().m_22235_(), ItemStack.f_41584_.format(formattedAmount), Component.m_237115_(pair.getFirst().m_22087_())).m_130940_(ChatFormatting.RED));
                    }
                }
            }
        }
    }
}
