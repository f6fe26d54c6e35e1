/*
 * Holds ready-made FoodProperties constants and builds the wonton food on request. Each constant
 * passes its integer to m_38760_ and its float to m_38758_ before m_38767_ finishes the builder.
 * getWontonFood asks ModCompat on every call, so its result depends on which mods are loaded when
 * it runs.
 */
package cn.pririto.festival_delicacies;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;

import vectorwing.farmersdelight.common.registry.ModEffects;

/**
 * Built once when the class loads and shared by every item that uses a constant. Each name gives
 * the nutrition and the saturation, FOOD_9_0_6 being 9 at 0.6.
 */
public class FoodList {
    public static final FoodProperties FOOD_9_0_6 = new FoodProperties.Builder().m_38760_(9).m_38758_(0.6f).m_38767_();
    public static final FoodProperties FOOD_8_0_6 = new FoodProperties.Builder().m_38760_(8).m_38758_(0.6f).m_38767_();
    public static final FoodProperties FOOD_7_0_6 = new FoodProperties.Builder().m_38760_(7).m_38758_(0.6f).m_38767_();
    public static final FoodProperties FOOD_6_0_5 = new FoodProperties.Builder().m_38760_(6).m_38758_(0.5f).m_38767_();
    public static final FoodProperties FOOD_5_0_6 = new FoodProperties.Builder().m_38760_(5).m_38758_(0.6f).m_38767_();
    public static final FoodProperties FOOD_4_0_2 = new FoodProperties.Builder().m_38760_(4).m_38758_(0.2f).m_38767_();
    public static final FoodProperties FOOD_3_0_2 = new FoodProperties.Builder().m_38760_(3).m_38758_(0.2f).m_38767_();
    public static final FoodProperties FOOD_2_0_3 = new FoodProperties.Builder().m_38760_(2).m_38758_(0.3f).m_38767_();
    public static final FoodProperties FOOD_1_0_4 = new FoodProperties.Builder().m_38760_(1).m_38758_(0.4f).m_38767_();

    /**
     * Returns a new FoodProperties on each call, with 17 and 0.5 in both branches. With
     * farmersdelight loaded it also adds COMFORT for 6000 ticks at amplifier 0 with chance 1.0, so
     * every eating applies it.
     */
    public static FoodProperties getWontonFood() {
        if (ModCompat.isFarmersDelightLoaded()) {
            // The supplier holds off on ModEffects.COMFORT.get() until the effect instance is
            // made, instead of calling it while the builder runs.
            return new FoodProperties.Builder().m_38760_(17).m_38758_(0.5f)
                    .effect(() -> new MobEffectInstance(ModEffects.COMFORT.get(), 6000, 0), 1.0F)
                    .m_38767_();
        }else{
            return new FoodProperties.Builder().m_38760_(17).m_38758_(0.5f).m_38767_();
        }
    }
}
