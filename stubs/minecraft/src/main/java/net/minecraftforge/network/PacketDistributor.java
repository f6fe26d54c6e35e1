// Stand-in for Forge's PacketDistributor: picks who receives a server-to-client packet.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> target) { return new PacketTarget(NetworkDirection.PLAY_TO_CLIENT, target.get()); }

    public record PacketTarget(NetworkDirection direction, Object target) {}
}
