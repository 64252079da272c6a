/*
 * Handles /kitpreview <kit> for players who have the kits.kitpreview permission. It reloads
 * kits.yml and checks that Kits.<kit> exists before KitPreviewGUI opens the preview. Unknown kits,
 * missing permission and console senders each get their own message.
 */
package ro.talterex.KitPreview;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import ro.talterex.Messages;
import ro.talterex.Methods;

public class kitpreview implements CommandExecutor {

	Methods meth = new Methods();
	Messages msg = new Messages();
	KitPreviewGUI g = new KitPreviewGUI();
	
	public boolean onCommand(CommandSender snd, Command cmd, String lbl, String[] arg) {
		if (cmd.getName().equalsIgnoreCase("kitpreview")) {
			if (snd instanceof Player) {
				Player p = (Player) snd;
				if (p.hasPermission("kits.kitpreview")) {
					// With no argument nothing is sent, and the method still returns true.
					if (arg.length > 0) {
						File yml = new File("plugins//KITS++", "kits.yml");
						FileConfiguration kits = YamlConfiguration.loadConfiguration(yml);
						// The lookup uses the argument exactly as typed, so the kit key must match
						// it in case.
						if (kits.contains("Kits." + arg[0])) {
							g.kitpr(p, arg[0]);
						} else {
							meth.message(p, msg.kitDoesNotExist());
						}
					}
				} else {
					meth.message(p, msg.noPerm());
				}
			} else {
				snd.sendMessage(msg.errConsole());
			}
		}
		// Returning true in every case means Bukkit never prints the command's usage text.
		return true;
	}
}
