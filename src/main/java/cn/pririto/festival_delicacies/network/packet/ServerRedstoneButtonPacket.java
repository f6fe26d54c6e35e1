/*
 * Toggles the RED_STONE block-state value of a stove or a fermentation jar at a position sent by
 * the client. The buffer constructor reads back the one BlockPos that encode writes, so both must
 * keep the same layout. handle queues the toggle as server work and applies it only after the
 * sender and position checks pass. A stove at pos is tried first, and the jar branch runs only
 * when that test fails.
 */
package cn.pririto.festival_delicacies.network.packet;

import cn.pririto.festival_delicacies.blocks.entities.FermentationJarEntity;
import cn.pririto.festival_delicacies.blocks.entities.StoveEntity;
import cn.pririto.festival_delicacies.registry.ModBlockStateProperties;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class ServerRedstoneButtonPacket {
    private final BlockPos pos;

    public ServerRedstoneButtonPacket(BlockPos pos) {
        this.pos = pos;
    }

    public ServerRedstoneButtonPacket(FriendlyByteBuf friendlyByteBuf) {
        this.pos = friendlyByteBuf.m_130135_();
    }

    public void encode(FriendlyByteBuf friendlyByteBuf) {
        friendlyByteBuf.m_130064_(pos);
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            Player player = contextSupplier.get().getSender();
            Level level = player.m_9236_();

            // The sender must be a ServerPlayer, the m_20238_ result for the block centre must be
            // at most 64, and m_46749_ must hold for pos. Otherwise the queued work does nothing.
            if (player instanceof ServerPlayer && player.m_20238_(Vec3.m_82512_(pos)) <= 64.0D && level.m_46749_(pos)) {
                // Stove
                BlockEntity blockEntity = level.m_7702_(pos);
                if (blockEntity instanceof StoveEntity entity) {
                    int redstone = entity.m_58900_().m_61143_(ModBlockStateProperties.RED_STONE);
                    // Flips 0 to 1 and 1 to 0. There is no default case, so any other value stays
                    // as it is.
                    switch (redstone) {
                        case 0 -> level.m_7731_(pos, entity.m_58900_().m_61124_(ModBlockStateProperties.RED_STONE, 1), 2);
                        case 1 -> level.m_7731_(pos, entity.m_58900_().m_61124_(ModBlockStateProperties.RED_STONE, 0), 2);
                    }
                    // Fermentation Jar
                } else {
                    // Reached only when the block entity is not a stove.
                    if (blockEntity instanceof FermentationJarEntity entity) {
                        int redstone = entity.m_58900_().m_61143_(ModBlockStateProperties.RED_STONE);
                        // This is the same 0/1 flip as the stove branch, applied to the jar's own
                        // block state.
                        switch (redstone) {
                            case 0 -> level.m_7731_(pos, entity.m_58900_().m_61124_(ModBlockStateProperties.RED_STONE, 1), 2);
                            case 1 -> level.m_7731_(pos, entity.m_58900_().m_61124_(ModBlockStateProperties.RED_STONE, 0), 2);
                        }
                    }
                }
            }
        });
        // This runs straight after queueing, so the packet is marked handled whether or not the
        // toggle later takes effect.
        contextSupplier.get().setPacketHandled(true);
    }
}
