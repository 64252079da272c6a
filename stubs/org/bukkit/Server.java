// Stand-in for the Minecraft 1.8.8 server (Bukkit API): the server, as this plug-in calls it.
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;

public interface Server {

	PluginManager getPluginManager();

	PluginCommand getPluginCommand(String name);
}
