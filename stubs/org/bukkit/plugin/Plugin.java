// Stand-in for the Minecraft 1.8.8 server (Bukkit API): a loaded plug-in.
package org.bukkit.plugin;

public interface Plugin {
}
