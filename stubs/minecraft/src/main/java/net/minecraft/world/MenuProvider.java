// Stand-in for Minecraft's MenuProvider: a named maker of menus (e.g. a block entity with a screen).
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

public interface MenuProvider extends MenuConstructor {
    Component m_5446_();
}
