/*
 * Steps the COOKING_TYPE block-state value of a stove one place forward when a client sends the
 * stove's position. The buffer constructor reads back the single BlockPos that encode writes.
 * handle queues the change as server work, and that work only acts after the checks on the sender
 * and position pass.
 */
package cn.pririto.festival_delicacies.network.packet;

import cn.pririto.festival_delicacies.blocks.StoveBlock;
import cn.pririto.festival_delicacies.blocks.entities.StoveEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class ServerCookingTypeButtonPacket {
    private final BlockPos pos;

    public ServerCookingTypeButtonPacket(BlockPos pos) {
        this.pos = pos;
    }

    public ServerCookingTypeButtonPacket(FriendlyByteBuf friendlyByteBuf) {
        this.pos = friendlyByteBuf.m_130135_();
    }

    public void encode(FriendlyByteBuf friendlyByteBuf) {
        friendlyByteBuf.m_130064_(pos);
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            Player player = contextSupplier.get().getSender();
            Level level = player.m_9236_();

            // Nothing changes unless all of these hold: the sender is a ServerPlayer, the m_20238_
            // result for the block centre is at most 64, and m_46749_ holds for pos.
            if (player instanceof ServerPlayer && player.m_20238_(Vec3.m_82512_(pos)) <= 64.0D && level.m_46749_(pos)) {
                BlockEntity blockEntity = level.m_7702_(pos);
                // Any block entity other than a stove at pos is ignored.
                if (blockEntity instanceof StoveEntity entity) {
                    int cookingType = entity.m_58900_().m_61143_(StoveBlock.COOKING_TYPE);
                    // The value wraps so the cycle runs 1 to 7. For example, 3 becomes 4, while 7
                    // (or anything higher) becomes 1.
                    if (cookingType >= 7) {
                        level.m_7731_(pos, entity.m_58900_().m_61124_(StoveBlock.COOKING_TYPE, 1), 2);
                    } else {
                        level.m_7731_(pos, entity.m_58900_().m_61124_(StoveBlock.COOKING_TYPE, cookingType + 1), 2);
                    }
                }
            }
        });
        // This is set as soon as the work is queued, before it runs, so the packet counts as
        // handled even when the checks reject it.
        contextSupplier.get().setPacketHandled(true);
    }
}
