/**
 * Parameters and method returns in this package are non-null by default.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
package cn.pririto.festival_delicacies.worldgen;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.MethodsReturnNonnullByDefault;
