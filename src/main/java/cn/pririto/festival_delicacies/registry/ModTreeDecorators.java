/*
 * Registers one tree decorator type, log_in_crown_decorator, whose data is read and written
 * through LogInCrownDecorator.CODEC. Tree features can then name it by that id once
 * DECORATOR_TYPES is on the mod bus.
 */
package cn.pririto.festival_delicacies.registry;

import cn.pririto.festival_delicacies.worldgen.LogInCrownDecorator;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModTreeDecorators {
    public static final DeferredRegister<TreeDecoratorType<?>> DECORATOR_TYPES =
            DeferredRegister.create(Registries.f_256845_, "festival_delicacies");

    /**
     * The supplier runs at registration time, so the codec must already exist when this type is
     * built.
     */
    public static final RegistryObject<TreeDecoratorType<LogInCrownDecorator>> LOG_IN_CROWN_DECORATOR =
            DECORATOR_TYPES.register("log_in_crown_decorator", () -> new TreeDecoratorType<>(LogInCrownDecorator.CODEC));
}
