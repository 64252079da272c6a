// Stand-in for the Minecraft 1.8.8 server's NMS (v1_8_R3): a chat component, kept as the JSON it was made from.
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent {

	class ChatSerializer {

		public static IChatBaseComponent a(final String json) {
			return new IChatBaseComponent() {
				@Override
				public String toString() {
					return json;
				}
			};
		}
	}
}
