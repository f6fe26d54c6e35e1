// Stand-in for Minecraft's Level: an in-memory world of block states, block entities and entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;

public class Level implements LevelAccessor {
    /**
     * Fixed to the overworld's build range, whereas Minecraft takes the range from the dimension
     * type.
     */
    private static final int MIN_Y = -64, MAX_Y = 320;

    public final RandomSource f_46441_;
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, Integer> light = new HashMap<>();
    private final Map<BlockPos, Integer> signals = new HashMap<>();
    private final Map<ScheduledTick, Long> scheduledTicks = new LinkedHashMap<>();
    private long gameTime;
    /** Entities added to the world (item entities, experience orbs ...), in spawn order. */
    public final List<Entity> entities = new ArrayList<>();
    /** Sounds played and particles shown, recorded in order. */
    public final List<Sound> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    /** Positions whose block (entity) data was sent to clients, in order. */
    public final List<BlockPos> blockUpdatesSent = new ArrayList<>();

    public record Sound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    private record ScheduledTick(BlockPos pos, Block block) {}

    public Level(boolean clientSide) { this(clientSide, RandomSource.m_216327_()); }

    public Level(boolean clientSide, RandomSource random) { f_46443_ = clientSide; f_46441_ = random; }

    // ---- reading ----
    @Override public BlockState m_8055_(BlockPos pos) { BlockState s = blocks.get(pos); return s != null ? s : Blocks.f_50016_.m_49966_(); }

    @Override @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    @Override public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

    @Override public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }

    @Override public boolean m_5776_() { return f_46443_; }

    @Override public RegistryAccess m_9598_() { return RegistryAccess.INSTANCE; }

    public RecipeManager m_7465_() { return RecipeManager.INSTANCE; }

    @Override public RandomSource m_213780_() { return f_46441_; }

    public long m_46467_() { return gameTime; }

    /**
     * Checks height only, whereas Minecraft also rejects positions more than thirty million blocks
     * out horizontally.
     */
    public boolean m_46749_(BlockPos pos) { return pos.m_123342_() >= MIN_Y && pos.m_123342_() < MAX_Y; }

    /** Forge: every chunk within range is loaded (all are, in memory) and the range reaches the build height. */
    public boolean isAreaLoaded(BlockPos center, int range) { return center.m_123342_() + range >= MIN_Y && center.m_123342_() - range < MAX_Y; }

    /** Sets the light level at a position (0-15); unset positions have full light 15. */
    public void setLight(BlockPos pos, int value) { light.put(pos, value); }

    @Override public int m_45524_(BlockPos pos, int skyDarken) { return Math.max(0, light.getOrDefault(pos, 15) - skyDarken); }

    /** True when no non-air block stands above the position in its column. */
    @Override public boolean m_45527_(BlockPos pos) {
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_() && !e.getValue().m_60795_()) return false;
        }
        return true;
    }

    /** One above the highest block of the column that counts for the heightmap type, or the bottom of the world. */
    @Override public int m_6924_(Heightmap.Types type, int x, int z) {
        int top = MIN_Y;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.m_123341_() == x && p.m_123343_() == z && p.m_123342_() + 1 > top && type.counts(e.getValue())) top = p.m_123342_() + 1;
        }
        return top;
    }

    // ---- redstone: a signal stored at a position is power emitted by a source standing there ----
    public void setSignal(BlockPos pos, int power) { if (power > 0) signals.put(pos, power); else signals.remove(pos); }

    public int getSignal(BlockPos pos) { return signals.getOrDefault(pos, 0); }

    /** Whether any of the six neighbouring positions emits power into this one. */
    public boolean m_276867_(BlockPos pos) {
        // Minecraft asks each neighbour for its directional signal, including power passed through
        // solid blocks; here only signals stored at the six neighbours count.
        for (Direction d : Direction.values()) if (getSignal(pos.relative(d)) > 0) return true;
        return false;
    }

    /** Would update comparators next to pos; the stand-in world has no comparators to notify. */
    public void m_46717_(BlockPos pos, Block block) {}

    // ---- writing ----
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return setBlock(pos, state, flags, 512); }

    /** Flags as vanilla: 1 notify neighbours (neighborChanged), 2 send to clients, 16 skip neighbour shape updates, 32 no drops from those. */
    protected boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (!m_46749_(pos)) return false;
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        boolean blockChanged = old.m_60734_() != state.m_60734_();
        if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, false);
        BlockEntity be = blockEntities.get(pos);
        if (be != null && blockChanged) m_46747_(pos);
        if (!f_46443_) state.m_60734_().onPlace(state, this, pos, old, false);
        if (state.m_60734_() instanceof EntityBlock eb) {
            be = blockEntities.get(pos);
            if (be == null) {
                be = eb.m_142194_(pos, state);
                if (be != null) { be.m_142339_(this); blockEntities.put(pos, be); }
            } else be.m_155250_(state);
        }
        // Neighbours are notified in Direction.values() order, whereas Minecraft uses the fixed
        // order west, east, down, up, north, south.
        if ((flags & 1) != 0)
            for (Direction d : Direction.values()) {
                BlockPos np = pos.relative(d);
                BlockState ns = m_8055_(np);
                ns.m_60734_().m_6861_(ns, this, np, old.m_60734_(), pos, false);
            }
        if ((flags & 16) == 0 && recursionLeft > 0) {
            for (Direction d : Direction.values()) {
                BlockPos np = pos.relative(d);
                BlockState ns = m_8055_(np);
                BlockState updated = ns.m_60734_().m_7417_(ns, d.m_122424_(), state, this, np, pos);
                if (updated == ns) continue;
                if (updated.m_60795_()) { if (!ns.m_60795_()) m_46961_(np, (flags & 32) == 0); }
                else setBlock(np, updated, flags & ~32, recursionLeft - 1);
            }
        }
        // Flag 2 sends nothing here and adds nothing to blockUpdatesSent, whereas Minecraft sends
        // the change to clients.
        return true;
    }

    /** Removes the block, dropping its loot (with the block entity's contents) when drop is set. */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop && this instanceof ServerLevel sl) Block.m_49892_(state, sl, pos, m_7702_(pos));
        // Always leaves air, whereas Minecraft leaves the fluid's block, such as water for a
        // waterlogged block; no break particles or sound are recorded either.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.m_7651_();
    }

    @Override public boolean m_7967_(Entity entity) { entities.add(entity); return true; }

    // ---- output-only effects ----
    @Override public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(player, x, y, z, sound, source, volume, pitch));
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        // Recorded on the server too, whereas Minecraft plays local sounds only on the client.
        sounds.add(new Sound(null, x, y, z, sound, source, volume, pitch));
    }

    /**
     * Recorded on either side, whereas Minecraft's server-side Level shows no particles here.
     */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) { particles.add(particle); }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { blockUpdatesSent.add(pos); }

    /**
     * Game events reach no listeners here, unlike in Minecraft.
     */
    @Override public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) {}

    // ---- ticking ----
    @Override public void m_186460_(BlockPos pos, Block block, int delay) { scheduledTicks.putIfAbsent(new ScheduledTick(pos, block), gameTime + delay); }

    /** One game tick: block entity tickers, then (on the server) the scheduled block ticks that are due. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        // Block-entity tickers run before due scheduled ticks, whereas Minecraft's server runs
        // scheduled ticks first; random and fluid ticks never happen here.
        gameTime++;
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockPos pos = be.m_58899_();
            if (blockEntities.get(pos) != be) continue;
            BlockState state = m_8055_(pos);
            if (state.m_60734_() instanceof EntityBlock eb) {
                BlockEntityTicker ticker = eb.m_142354_(this, state, be.m_58903_());
                if (ticker != null) ticker.tick(this, pos, state, be);
            }
        }
        if (!(this instanceof ServerLevel server)) return;
        List<ScheduledTick> due = new ArrayList<>();
        for (Iterator<Map.Entry<ScheduledTick, Long>> it = scheduledTicks.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<ScheduledTick, Long> e = it.next();
            if (e.getValue() <= gameTime) { due.add(e.getKey()); it.remove(); }
        }
        for (ScheduledTick t : due) {
            BlockState state = m_8055_(t.pos());
            if (state.m_60734_() == t.block()) t.block().m_213897_(state, server, t.pos(), f_46441_);
        }
    }
}
