// Stand-in for the Minecraft 1.8.8 server's NMS (v1_8_R3): a player's connection; the stand-in shows each packet it is sent.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PlayerConnection {
	private final CraftPlayer player;

	public PlayerConnection(CraftPlayer player) {
		this.player = player;
	}

	public void sendPacket(Packet packet) {
		player.show("packet " + packet);
	}
}
