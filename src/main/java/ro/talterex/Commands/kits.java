/*
 * Handles /kits for players. With no arguments it prints a fixed help screen of commands, and with
 * "list" as the first argument it joins the top-level keys of the Kits section in kits.yml into
 * one line. Console senders get an error message.
 */
package ro.talterex.Commands;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import ro.talterex.Messages;
import ro.talterex.Methods;

public class kits implements CommandExecutor {

	Methods meth = new Methods();
	Messages msg = new Messages();

	public boolean onCommand(CommandSender snd, Command cmd, String lbl,
			String[] arg) {
		if (cmd.getName().equalsIgnoreCase("kits")) {
			if (snd instanceof Player) {
				Player p = (Player) snd;
				// Only "list" is acted on; any other first argument ends without a reply.
				if (arg.length >= 1) {
					if (arg[0].equalsIgnoreCase("list")) {
						if (p.hasPermission("kits.list")) {
							// kits.yml is read fresh for each listing, so newly created or deleted
							// kits show at once.
							File yml = new File("plugins//KITS++", "kits.yml");
							FileConfiguration kitConfig = YamlConfiguration
									.loadConfiguration(yml);
							if (kitConfig.get("Kits") != null) {
								String kituri = "";
								for (String kit : kitConfig.getConfigurationSection("Kits").getKeys(false)) {
									// Each name is followed by a white comma and a switch back to
									// aqua, e.g. kits A and B give "A§f, §bB§f, §b".
									kituri = kituri + kit + "§f, §b";
								}
								// The string stays empty when the Kits section exists but has no
								// children.
								if (kituri.equals("")){
									meth.message(p, msg.noKits());
								}else{
									meth.message(p, msg.KitsList(kituri));
								}

							}else{
								meth.message(p, msg.noKits());
							}
						} else {
							meth.message(p, msg.noPerm());
						}
					}
				} else {
					// The help screen needs no permission and uses & codes, which the strings pass
					// to meth.message unconverted.
					meth.message(p, "&7&m--------------------------------------");
					meth.message(p, "&b&lKITS&9++ &7- &fMade by ExampleDev ");
					meth.message(p, "&b&lVersion: &fBeta 0.1");
					meth.message(p, "");

					meth.message(p, "&7» &b&lCommands:");
					meth.message(p, "&7» &b/kit [name] &7- &fget a kit");
					meth.message(p, "&7» &b/createkit [name] &7- &fcreate a kit");
					meth.message(p, "&7» &b/deletekit [name] &7- &fdelete a kit");
					meth.message(p, "&7» &b/previewkit [name] &7- &fpreview a kit");	
					meth.message(p, "&7» &b/kits list &7- &fview a list of kits");
					meth.message(p, "");
					meth.message(p, "&b&lSOON: ");
					meth.message(p, "&7» &fGive kit to other people");
					meth.message(p, "&7» &fMake other people preview a kit");
					meth.message(p, "&7» &fPurchaseable kits");
					meth.message(p, "&7» &fPurchaseable kits signs");
					meth.message(p, "&7&m--------------------------------------");
				}
			} else {
				snd.sendMessage(msg.errConsole());
			}
		}
		return true;
	}
}
