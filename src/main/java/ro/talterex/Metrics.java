package ro.talterex;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the statistics client that onEnable starts. The real one reports to a statistics
 * server under an id that only the plug-in's maker has; this one sends nothing.
 */
public class Metrics {

	public Metrics(JavaPlugin plugin){
	}
}
