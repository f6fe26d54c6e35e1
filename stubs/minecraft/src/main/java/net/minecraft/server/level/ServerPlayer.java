// Stand-in for Minecraft's ServerPlayer: the server-side player, numbering the menus it opens.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(Level level, String name) { super(level, name); }

    /** Next container id (1-100, cycling). */
    public int nextContainerCounter() { return containerCounter = containerCounter % 100 + 1; }
}
