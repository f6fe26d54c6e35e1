/*
 * Toggles the START_BUTTON block-state value of a stove or fermentation jar whose position the
 * client sends. encode writes only the BlockPos, and the buffer constructor reads it back in the
 * same form. handle hands the change to the server work queue, where it takes effect only for a
 * ServerPlayer sender who passes the m_20238_ and m_46749_ checks. The stove test comes first, and
 * the jar is considered only when the block entity is not a stove.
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

public class ServerStartButtonPacket {
    private final BlockPos pos;

    public ServerStartButtonPacket(BlockPos pos) {
        this.pos = pos;
    }

    public ServerStartButtonPacket(FriendlyByteBuf friendlyByteBuf) {
        this.pos = friendlyByteBuf.m_130135_();
    }

    public void encode(FriendlyByteBuf friendlyByteBuf) {
        friendlyByteBuf.m_130064_(pos);
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            Player player = contextSupplier.get().getSender();
            Level level = player.m_9236_();

            // All three conditions gate the change: the sender is a ServerPlayer, m_20238_ for the
            // block centre is no more than 64, and m_46749_ is true for pos.
            if (player instanceof ServerPlayer && player.m_20238_(Vec3.m_82512_(pos)) <= 64.0D && level.m_46749_(pos)) {
                // Stove
                BlockEntity blockEntity = level.m_7702_(pos);
                if (blockEntity instanceof StoveEntity entity) {
                    int startButton = entity.m_58900_().m_61143_(ModBlockStateProperties.START_BUTTON);
                    // A value of 0 becomes 1 and 1 becomes 0. With no default case, any other
                    // value is left untouched.
                    switch (startButton) {
                        case 0 ->
                                level.m_7731_(pos, entity.m_58900_().m_61124_(ModBlockStateProperties.START_BUTTON, 1), 2);
                        case 1 ->
                                level.m_7731_(pos, entity.m_58900_().m_61124_(ModBlockStateProperties.START_BUTTON, 0), 2);
                    }
                    // Fermentation Jar
                } else {
                    // This mirrors the stove toggle for a fermentation jar. Any other block entity
                    // at pos is ignored.
                    if (blockEntity instanceof FermentationJarEntity entity) {
                        int startButton = entity.m_58900_().m_61143_(ModBlockStateProperties.START_BUTTON);
                        switch (startButton) {
                            case 0 ->
                                    level.m_7731_(pos, entity.m_58900_().m_61124_(ModBlockStateProperties.START_BUTTON, 1), 2);
                            case 1 ->
                                    level.m_7731_(pos, entity.m_58900_().m_61124_(ModBlockStateProperties.START_BUTTON, 0), 2);
                        }
                    }
                }
            }
        });
        // Marked handled immediately after queueing, before the work runs, regardless of whether
        // the checks later reject the request.
        contextSupplier.get().setPacketHandled(true);
    }
}
