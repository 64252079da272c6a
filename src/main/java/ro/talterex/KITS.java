/*
 * Plugin entry point: on enable it first writes any missing message defaults, then registers both
 * event listeners and the five command executors, then starts Metrics.
 */
package ro.talterex;

import org.bukkit.plugin.java.JavaPlugin;

import ro.talterex.Commands.createkit;
import ro.talterex.Commands.deletekit;
import ro.talterex.Commands.kit;
import ro.talterex.Commands.kits;
import ro.talterex.KitPreview.KitPreviewFunction;
import ro.talterex.KitPreview.kitpreview;
import ro.talterex.Signs.KitSign;

public class KITS extends JavaPlugin{

	Messages messages = new Messages();
	
	public void onEnable(){
		messages.messagesSetup();
		registerEvents();
		new Metrics(this);
	}
	
	public void registerEvents(){
		getServer().getPluginManager().registerEvents(new KitPreviewFunction(), this);
		getServer().getPluginManager().registerEvents(new KitSign(), this);
		// Each name must be declared in plugin.yml, because getCommand returns null for an
		// undeclared command and setExecutor would then throw.
		this.getCommand("kitpreview").setExecutor(new kitpreview()); 
		this.getCommand("createkit").setExecutor(new createkit());
		this.getCommand("kit").setExecutor(new kit());
		this.getCommand("kits").setExecutor(new kits());
		this.getCommand("deletekit").setExecutor(new deletekit());
	}
}
