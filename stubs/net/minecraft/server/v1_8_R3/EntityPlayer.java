// Stand-in for the Minecraft 1.8.8 server's NMS (v1_8_R3): the server's own player entity.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
	public PlayerConnection playerConnection;
}
