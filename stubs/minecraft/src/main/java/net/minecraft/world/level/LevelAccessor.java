// Stand-in for Minecraft's LevelAccessor: world writes, entities, sounds, scheduled ticks, randomness.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public interface LevelAccessor extends LevelReader {
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    boolean m_7967_(Entity entity);

    void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    /**
     * Abstract in this stub; in vanilla this is a default method that schedules the tick through
     * the level's block tick list.
     */
    void m_186460_(BlockPos pos, Block block, int delay);

    RandomSource m_213780_();

    void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context);
}
