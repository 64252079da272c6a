/*
 * Handles the deletekit command by removing a named kit from plugins/KITS++/kits.yml. A player
 * with kits.deletekit who names an existing kit has the whole Kits.<name> section cleared and the
 * file saved. Otherwise a matching error or usage message is sent.
 */
package ro.talterex.Commands;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import ro.talterex.Messages;
import ro.talterex.Methods;

public class deletekit implements CommandExecutor{
	Methods meth = new Methods();
	Messages msg = new Messages();

	
	@Override
	public boolean onCommand(CommandSender snd, Command cmd, String lbl, String[] arg) {
		if(cmd.getName().equalsIgnoreCase("deletekit")){
			if (snd instanceof Player){
				Player p = (Player) snd;
				if (p.hasPermission("kits.deletekit")){
					File yml = new File("plugins//KITS++", "kits.yml");
					FileConfiguration kits	= YamlConfiguration.loadConfiguration(yml);
					// Only arg[0] is read; any extra arguments are ignored.
					if (arg.length > 0){
						if (kits.get("Kits."+arg[0]) == null ){ meth.message(p, msg.kitDoesNotExist()); }
						else{
							// Setting the path to null drops the whole section at once, including
							// the delay, the slots and the armor.
							kits.set("Kits."+arg[0], null);
							// The message is sent only after the save returns without an exception.
							try { kits.save(yml); meth.message(p ,	msg.DeleteKitSucces(arg[0])); } 
							catch (IOException e) {}
						}
					} else{ meth.message(p, msg.DeleteKitUsage()); }
				} else { meth.message(p, msg.noPerm()); }
			} else { snd.sendMessage(msg.errConsole()); }
		}
			return true;
	}
}
