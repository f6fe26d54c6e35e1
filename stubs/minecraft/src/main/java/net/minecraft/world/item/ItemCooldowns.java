// Stand-in for Minecraft's ItemCooldowns: per-item cooldowns measured against the level's game time.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.LongSupplier;

public class ItemCooldowns {
    private final Map<Item, Long> endTimes = new HashMap<>();
    private final LongSupplier clock;

    public ItemCooldowns(LongSupplier clock) { this.clock = clock; }

    public void m_41524_(Item item, int ticks) { endTimes.put(item, clock.getAsLong() + ticks); }

    public boolean m_41519_(Item item) { return endTimes.getOrDefault(item, Long.MIN_VALUE) > clock.getAsLong(); }
}
