/*
 * Reports whether the mod with id farmersdelight is loaded, through Forge's ModList.
 */
package cn.pririto.festival_delicacies;

import net.minecraftforge.fml.ModList;

public class ModCompat {
    public static boolean isFarmersDelightLoaded() {
        return ModList.get().isLoaded("farmersdelight");
    }
}
