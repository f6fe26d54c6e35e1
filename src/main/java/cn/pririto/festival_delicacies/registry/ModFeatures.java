/*
 * Registers the mod's one custom world-generation feature, a lotus feature, through a
 * DeferredRegister that must be attached to the event bus.
 */
package cn.pririto.festival_delicacies.registry;

import cn.pririto.festival_delicacies.worldgen.LotusFeature;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "festival_delicacies");

    /**
     * LotusFeature is constructed inside the supplier, so it is created only when the registry
     * event fires.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> LOTUS = FEATURES.register("lotus", () -> new LotusFeature(NoneFeatureConfiguration.f_67815_));
}
