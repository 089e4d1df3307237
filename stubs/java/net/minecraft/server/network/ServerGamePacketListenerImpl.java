// Stand-in for Minecraft 1.21.1's ServerGamePacketListenerImpl: packets to the player's client are printed.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    public void send(Packet packet) {
        System.out.println("[pacote] " + packet);
    }
}
