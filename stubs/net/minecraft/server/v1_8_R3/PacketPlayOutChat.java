// Stand-in for the Minecraft 1.8.8 server's NMS (v1_8_R3): a chat packet; type 2 shows above the hotbar.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {
	private final IChatBaseComponent component;
	private final byte type;

	public PacketPlayOutChat(IChatBaseComponent component, byte type) {
		this.component = component;
		this.type = type;
	}

	@Override
	public String toString() {
		return "PacketPlayOutChat type " + type + " " + component;
	}
}
