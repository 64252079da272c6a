/*
 * Handles the createkit command by copying the calling player's inventory into a named kit in
 * plugins/KITS++/kits.yml. The checks run in this order: the sender is a player, holds
 * kits.createkit, gave exactly two arguments, fails the emptiness check and names a kit not yet
 * under Kits. Each failed check sends one message and stops. On success the delay, each filled
 * storage slot from 0 to 35 and the four armor pieces are written under Kits.<name>, then the file
 * is saved and the player is told.
 */
package ro.talterex.Commands;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import ro.talterex.Messages;
import ro.talterex.Methods;

public class createkit implements CommandExecutor{
	Methods meth = new Methods();
	Messages msg = new Messages();
	
	@SuppressWarnings("unused")
	@Override
	public boolean onCommand(CommandSender snd, Command cmd, String lbl, String[] arg) {
		
		// Only the command named createkit is handled; any other name falls through to return true
		// with no message.
		if (cmd.getName().equalsIgnoreCase("createkit")){
			if (snd instanceof Player){
				Player p = (Player) snd;
				if (p.hasPermission("kits.createkit")) {
					
					// The file is read again on every call, so nothing is cached between commands
					// and changes made on disk are seen.
					File yml = new File("plugins//KITS++", "kits.yml");
					FileConfiguration kits	= YamlConfiguration.loadConfiguration(yml);
					
					// arg[0] is the kit name used in every key and arg[1] is the delay; one or
					// three arguments get the usage message instead.
					if (arg.length == 2){
						if (!meth.inventoryEmpty(p)){
							// Testing the whole Kits.<name> path stops a new kit from overwriting
							// the sections of an existing one.
							if (!kits.contains("Kits."+arg[0])) {
								// A delay that fails isInt is stored as 0 rather than rejected, so
								// "abc" saves Delay: 0.
								int delay = 0;
								// Use the delay only if it is an integer, capped at 2419200
							  if (meth.isInt(arg[1])){ delay = Integer.parseInt(arg[1]); if (delay > 2419200) {delay = 2419200;} }
							  
							    kits.set("Kits."+arg[0]+".Delay", delay);
							    
							    // items goes up for every slot, empty or not, so each key is
							    // always the slot number plus one; with slot 0 empty and slot 5
							    // filled, only key 6 is written, with Slot 5.
							    int items = 1;
								for (int i=0;i<=35;i++){
									ItemStack item;
									if (p.getInventory().getItem(i) != null){
										item = new ItemStack(p.getInventory().getItem(i));
										kits.set("Kits."+arg[0]+"."+items+".Material", item.getType().name());
										kits.set("Kits."+arg[0]+"."+items+".Amount", item.getAmount());
										kits.set("Kits."+arg[0]+"."+items+".Slot", i);
										// Section signs are swapped for ampersands, so the stored
										// text holds & colour codes instead of the § character.
										if (item.getItemMeta().hasDisplayName()) kits.set("Kits."+arg[0]+"."+items+".Name", item.getItemMeta().getDisplayName().replace("§", "&"));
										// Lore lines are stored under keys 0, 1, 2 and so on, in
										// their original order.
										if (item.getItemMeta().hasLore()) { int j = 0; for (String Line : item.getItemMeta().getLore()){ kits.set("Kits."+arg[0]+"."+items+".Lore." + j, Line.replace("§", "&")); j++; } }
										if (item.getItemMeta().hasEnchants()) { 
											Map<Enchantment, Integer> enchantments = item.getEnchantments();
											// Each enchantment is keyed by its getName value and
											// stores its level, such as Enchantments.<name>: 3.
											for (Enchantment e : enchantments.keySet()){ kits.set("Kits."+arg[0]+"."+items+".Enchantments." + e.getName(), item.getEnchantmentLevel(e)); }
										}
									}
									items++;
								}//End Inventory Save
								// Armor goes under the fixed keys Helmet, Chestplate, Leggings and
								// Boots with the same fields as storage slots but no Slot entry,
								// because the key already gives the position.
								if (p.getInventory().getHelmet() != null) {
									ItemStack item = p.getInventory().getHelmet();
									kits.set("Kits."+arg[0]+"."+"Helmet"+".Material", item.getType().name());
									kits.set("Kits."+arg[0]+"."+"Helmet"+".Amount", item.getAmount());
									if (item.getItemMeta().hasDisplayName()) kits.set("Kits."+arg[0]+"."+"Helmet"+".Name", item.getItemMeta().getDisplayName().replace("§", "&"));
									if (item.getItemMeta().hasLore()) { int j = 0; for (String Line : item.getItemMeta().getLore()){ kits.set("Kits."+arg[0]+"."+"Helmet"+".Lore." + j, Line.replace("§", "&")); j++; } }
									if (item.getItemMeta().hasEnchants()) { 
										Map<Enchantment, Integer> enchantments = item.getEnchantments();
										for (Enchantment e : enchantments.keySet()){ kits.set("Kits."+arg[0]+"."+"Helmet"+".Enchantments." + e.getName(), item.getEnchantmentLevel(e)); } }
								}
								if (p.getInventory().getChestplate() != null) {
									ItemStack item = p.getInventory().getChestplate();
									kits.set("Kits."+arg[0]+"."+"Chestplate"+".Material", item.getType().name());
									kits.set("Kits."+arg[0]+"."+"Chestplate"+".Amount", item.getAmount());
									if (item.getItemMeta().hasDisplayName()) kits.set("Kits."+arg[0]+"."+"Chestplate"+".Name", item.getItemMeta().getDisplayName().replace("§", "&"));
									if (item.getItemMeta().hasLore()) { int j = 0; for (String Line : item.getItemMeta().getLore()){ kits.set("Kits."+arg[0]+"."+"Chestplate"+".Lore." + j, Line.replace("§", "&")); j++; } }
									if (item.getItemMeta().hasEnchants()) { 
										Map<Enchantment, Integer> enchantments = item.getEnchantments();
										for (Enchantment e : enchantments.keySet()){ kits.set("Kits."+arg[0]+"."+"Chestplate"+".Enchantments." + e.getName(), item.getEnchantmentLevel(e)); } }
								}
								if (p.getInventory().getLeggings() != null) {
									ItemStack item = p.getInventory().getLeggings();
									kits.set("Kits."+arg[0]+"."+"Leggings"+".Material", item.getType().name());
									kits.set("Kits."+arg[0]+"."+"Leggings"+".Amount", item.getAmount());
									if (item.getItemMeta().hasDisplayName()) kits.set("Kits."+arg[0]+"."+"Leggings"+".Name", item.getItemMeta().getDisplayName().replace("§", "&"));
									if (item.getItemMeta().hasLore()) { int j = 0; for (String Line : item.getItemMeta().getLore()){ kits.set("Kits."+arg[0]+"."+"Leggings"+".Lore." + j, Line.replace("§", "&")); j++; } }
									if (item.getItemMeta().hasEnchants()) { 
										Map<Enchantment, Integer> enchantments = item.getEnchantments();
										for (Enchantment e : enchantments.keySet()){ kits.set("Kits."+arg[0]+"."+"Leggings"+".Enchantments." + e.getName(), item.getEnchantmentLevel(e)); } }
								}
								if (p.getInventory().getBoots() != null) {
									ItemStack item = p.getInventory().getBoots();
									kits.set("Kits."+arg[0]+"."+"Boots"+".Material", item.getType().name());
									kits.set("Kits."+arg[0]+"."+"Boots"+".Amount", item.getAmount());
									if (item.getItemMeta().hasDisplayName()) kits.set("Kits."+arg[0]+"."+"Boots"+".Name", item.getItemMeta().getDisplayName().replace("§", "&"));
									if (item.getItemMeta().hasLore()) { int j = 0; for (String Line : item.getItemMeta().getLore()){ kits.set("Kits."+arg[0]+"."+"Boots"+".Lore." + j, Line.replace("§", "&")); j++; } }
									if (item.getItemMeta().hasEnchants()) { 
										Map<Enchantment, Integer> enchantments = item.getEnchantments();
										for (Enchantment e : enchantments.keySet()){ kits.set("Kits."+arg[0]+"."+"Boots"+".Enchantments." + e.getName(), item.getEnchantmentLevel(e)); } }
								}
							  
							  // The confirmation is sent only if save returns; an IOException is
							  // swallowed, so the player gets no message and the kit is not
							  // written to disk.
							  try { kits.save(yml); meth.message(p, msg.setupKit(arg[0]));} 
							  catch (IOException e) {}
							} else { meth.message(p, msg.errKitExists()); }
						} else { meth.message(p, msg.invEmpt());}
					} else { meth.message(p, msg.createKitUsage()); }
				} else { meth.message(p, msg.noPerm()); }
			} else { snd.sendMessage(msg.errConsole());

			}
		}
		// Returning true on every path keeps Bukkit from printing the command's usage text.
		return true;
	}
}
