// Stand-in for Minecraft's client singleton: the client player, level, open screen and item renderer.
package net.minecraft.client;

import javax.annotation.Nullable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** The client's player; in this one-process stand-in it is the (server) player the example acts as. */
    @Nullable public Player f_91074_;
    @Nullable public ClientLevel f_91073_;
    @Nullable public Screen f_91080_;
    /** GUI-scaled window size (an 854x480 window at GUI scale 2). */
    public int guiWidth = 427;
    public int guiHeight = 240;
    private final ItemRenderer itemRenderer = new ItemRenderer();

    private Minecraft() {}

    public static Minecraft m_91087_() { return INSTANCE; }

    public void m_91152_(@Nullable Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(this, guiWidth, guiHeight);
    }

}
