// Stand-in for Farmer's Delight's FoodValues: the Comfort effect it gives the vanilla soups and stews.
package vectorwing.farmersdelight.common;

import java.util.Map;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import vectorwing.farmersdelight.common.registry.ModEffects;

public class FoodValues {
    private static final int MEDIUM_DURATION = 3600;

    /**
     * Only the soup map is here; Farmer's Delight's real FoodValues also defines its foods'
     * values.
     */
    public static final Map<Item, FoodProperties> VANILLA_SOUP_EFFECTS = Map.of(
            Items.f_42400_, comfort(), Items.f_42734_, comfort(), Items.f_42699_, comfort());

    private static FoodProperties comfort() {
        return new FoodProperties.Builder().effect(() -> new MobEffectInstance(ModEffects.COMFORT.get(), MEDIUM_DURATION, 0), 1.0F).m_38767_();
    }
}
