/*
 * Registers the stove and fermentation jar menu types under festival_delicacies.
 * IForgeMenuType.create wraps a constructor that takes a window id, the player inventory and an
 * extra-data buffer, so the client can only build these menus when the server sends that buffer as
 * the menu opens.
 */
package cn.pririto.festival_delicacies.registry;

import cn.pririto.festival_delicacies.blocks.screen.FermentationJarMenu;
import cn.pririto.festival_delicacies.blocks.screen.StoveMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Menu types are built from the menus' client-side constructors, which read the block position
 * from the extra data.
 */
public class ModMenuTypes {
    /**
     * Both RegistryObjects below stay empty until this register has been attached and its registry
     * event has run, so reading them earlier throws.
     */
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "festival_delicacies");

    public static final RegistryObject<MenuType<StoveMenu>> STOVE_MENU = MENUS.register("stove_menu", () -> IForgeMenuType.create(StoveMenu::new));
    public static final RegistryObject<MenuType<FermentationJarMenu>> FERMENTATION_JAR_MENU = MENUS.register("fermentation_jar_menu", () -> IForgeMenuType.create(FermentationJarMenu::new));
}
