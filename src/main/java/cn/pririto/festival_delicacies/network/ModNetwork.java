/*
 * Sets up a Forge SimpleChannel that carries three button packets from client to server, and
 * provides helpers for sending over it. register must run before either send helper, because both
 * use the channel field that register fills in. Packet ids come from a counter, in registration
 * order.
 */
package cn.pririto.festival_delicacies.network;

import cn.pririto.festival_delicacies.network.packet.ServerCookingTypeButtonPacket;
import cn.pririto.festival_delicacies.network.packet.ServerRedstoneButtonPacket;
import cn.pririto.festival_delicacies.network.packet.ServerStartButtonPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    /**
     * Null until register runs; both send helpers dereference it.
     */
    private static SimpleChannel NETWORK;
    private static int packetID = 0;
    /**
     * Returns the current counter value, then increments it, so the three registrations below get
     * ids 0, 1 and 2; client and server must register in the same order for the ids to match.
     */
    private static int id() {
        return packetID++;
    }

    public static void register() {
        NETWORK = NetworkRegistry.ChannelBuilder
                .named(new ResourceLocation("festival_delicacies", "network"))
                .networkProtocolVersion(
                        () -> new ResourceLocation("festival_delicacies", "1").toString())
                .clientAcceptedVersions(s -> true)
                .serverAcceptedVersions(s -> true)
                .simpleChannel();

        // The decoder builds the packet from the buffer and the encoder writes it back;
        // consumerMainThread runs handle on the main thread, not the network thread.
        NETWORK.messageBuilder(ServerCookingTypeButtonPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(ServerCookingTypeButtonPacket::new)
                .encoder(ServerCookingTypeButtonPacket::encode)
                .consumerMainThread(ServerCookingTypeButtonPacket::handle)
                .add();
        NETWORK.messageBuilder(ServerStartButtonPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(ServerStartButtonPacket::new)
                .encoder(ServerStartButtonPacket::encode)
                .consumerMainThread(ServerStartButtonPacket::handle)
                .add();
        NETWORK.messageBuilder(ServerRedstoneButtonPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(ServerRedstoneButtonPacket::new)
                .encoder(ServerRedstoneButtonPacket::encode)
                .consumerMainThread(ServerRedstoneButtonPacket::handle)
                .add();
    }

    public static <MSG> void sendToServer(MSG message) {
        NETWORK.sendToServer(message);
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        // Sends only over the given player's connection.
        NETWORK.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
