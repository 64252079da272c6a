// Stand-in for the Minecraft 1.8.8 server (Bukkit API): whoever runs a command.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String name);
}
