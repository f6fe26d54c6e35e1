// Stand-in for Minecraft's PotionUtils: reads and writes a stack's potion NBT.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class PotionUtils {
    /** The stack's "Potion" effects followed by its "CustomPotionEffects" ({"forge:id", "Amplifier", "Duration"}). */
    public static List<MobEffectInstance> m_43547_(ItemStack stack) {
        List<MobEffectInstance> list = new ArrayList<>();
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return list;
        list.addAll(getPotion(stack).getEffects());
        ListTag custom = tag.m_128437_("CustomPotionEffects", 10);
        for (int i = 0; i < custom.size(); i++) {
            CompoundTag e = custom.m_128728_(i);
            MobEffect effect = BuiltInRegistries.MOB_EFFECT.get(new ResourceLocation(e.m_128461_("forge:id")));
            // Only forge:id, Duration and Amplifier are read; vanilla also reads the numeric Id,
            // Ambient and the particle and icon flags.
            if (effect != null) list.add(new MobEffectInstance(effect, e.m_128451_("Duration"), e.m_128445_("Amplifier")));
        }
        return list;
    }

    public static Potion getPotion(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        ResourceLocation id = tag == null ? null : ResourceLocation.m_135820_(tag.m_128461_("Potion"));
        Potion potion = id == null ? null : BuiltInRegistries.POTION.get(id);
        return potion == null ? Potions.EMPTY : potion;
    }

    public static ItemStack setPotion(ItemStack stack, Potion potion) {
        stack.m_41784_().m_128359_("Potion", String.valueOf(BuiltInRegistries.POTION.getKey(potion)));
        return stack;
    }
}
