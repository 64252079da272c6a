// Stand-in for the Minecraft 1.8.8 server's NMS (v1_8_R3): a packet to a client.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
