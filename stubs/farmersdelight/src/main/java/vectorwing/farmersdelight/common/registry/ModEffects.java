// Stand-in for Farmer's Delight's ModEffects: its registered mob effects.
package vectorwing.farmersdelight.common.registry;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import vectorwing.farmersdelight.FarmersDelight;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, FarmersDelight.MODID);
    /**
     * A plain MobEffect with no behaviour of its own here, while Farmer's Delight registers a
     * dedicated Comfort effect class.
     */
    public static final RegistryObject<MobEffect> COMFORT = EFFECTS.register("comfort", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xD4A574));
}
