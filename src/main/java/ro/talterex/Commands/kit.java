/*
 * Handles the /kit command for a player. It checks permission, the argument count and that the kit
 * exists, then reads the named kit from kits.yml and builds one ItemStack per entry, applying
 * name, amount, lore and enchantments. Ordinary entries go to their configured inventory slot, and
 * Helmet, Chestplate, Leggings and Boots go to the matching armor slot. If that slot is taken, the
 * item falls back to the general inventory and then to the ground. The delay check through Methods
 * gates the whole grant, and afterwards the player is messaged and setupDelay receives the
 * player's account file; each rejected case sends a Messages text instead.
 */
package ro.talterex.Commands;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ro.talterex.Messages;
import ro.talterex.Methods;

public class kit implements CommandExecutor {

	/**
	 * Helper instances created per executor; meth sends the chat lines and handles the delay
	 * bookkeeping, while msg supplies the texts.
	 */
	Methods meth = new Methods();
	Messages msg = new Messages();

	public boolean onCommand(CommandSender snd, Command cmd, String lbl,
			String[] arg) {
		if (cmd.getName().equalsIgnoreCase("kit")) {
			if (snd instanceof Player) {
				Player p = (Player) snd;
				if (p.hasPermission("kits.kit")) {
					// Both files are reloaded from disk on every use, so edits to kits.yml or an
					// account file take effect without a reload. If kits.yml is missing,
					// loadConfiguration yields an empty configuration, so the contains check below
					// reports the kit as not existing.
					File yml = new File("plugins//KITS++", "kits.yml");
					FileConfiguration kits = YamlConfiguration.loadConfiguration(yml);
					File acc = new File("plugins//KITS++//Accounts", p.getName() + ".yml");
					FileConfiguration psettings = YamlConfiguration.loadConfiguration(acc);
					// Exactly one argument is accepted; zero or two or more show the usage text
					// instead.
					if(arg.length == 1){
						if(kits.contains("Kits." + arg[0])){
							// Besides the general kits.kit node, each kit has its own node built
							// from the typed name, e.g. /kit starter needs kits.starter.
							if(p.hasPermission("kits." + arg[0])){
								// Players with kits.bypassdelay skip isDelayed entirely and are
								// still passed to setupDelay after the grant. The Delay value is
								// read from the kit section and passed to isDelayed along with the
								// kit name.
								if(p.hasPermission("kits.bypassdelay") || meth.isDelayed(p, kits.getInt("Kits." + arg[0] + ".Delay"), arg[0]) == false){
									// getKeys(false) lists only the direct children of the kit
									// section, so Delay and the four armor names appear alongside
									// the item keys and must be told apart by name below.
									for(String inumber : kits.getConfigurationSection("Kits." + arg[0]).getKeys(false)){
										// Regular items go to their configured slot, or anywhere free if that slot is taken
										if(!(inumber.equals("Delay")) && !(inumber.equals("Helmet")) && !(inumber.equals("Chestplate")) && !(inumber.equals("Leggings")) && !(inumber.equals("Boots"))){
											// The Material value is looked up by name through
											// matchMaterial; the same lookup is repeated in each
											// armor branch.
											Material m = Material.matchMaterial(kits.getString("Kits." + arg[0] + "."  + inumber + ".Material"));
											ItemStack item = new ItemStack(m);
											ItemMeta meta = item.getItemMeta();
											if(kits.contains("Kits." + arg[0] + "." + inumber + ".Name")){
												// The & to § replacement turns config colour codes
												// into Minecraft formatting, e.g. "&bSword" becomes
												// "§bSword".
												meta.setDisplayName(kits.getString("Kits." + arg[0] + "." + inumber + ".Name").replace("&", "§"));
											}
											if(kits.contains("Kits." + arg[0] + "." + inumber + ".Amount")){
												// Without an Amount key, the stack keeps the amount
												// of 1 that new ItemStack(Material) gives it.
												item.setAmount(kits.getInt("Kits." + arg[0] + "." + inumber + ".Amount"));
											}
											if(kits.contains("Kits." + arg[0] + "." + inumber + ".Lore")){
												List<String> lore = new ArrayList<String>();
												// Lore is read as a section, not a list: each child
												// key's string becomes one line in key order, e.g.
												// Lore 1 "&aSharp" and 2 "Old" give ["§aSharp",
												// "Old"].
												for(String loreit : kits.getConfigurationSection("Kits." + arg[0] + "." + inumber + ".Lore").getKeys(false)){
													lore.add(kits.getString("Kits." + arg[0] + "." + inumber + ".Lore." + loreit).replace("&", "§"));
												}
												meta.setLore(lore);
											}
											if(kits.contains("Kits." + arg[0] + "." + inumber + ".Enchantments")){
												for(String enchant : kits.getConfigurationSection("Kits." + arg[0] + "." + inumber + ".Enchantments").getKeys(false)){
													// Each child key under Enchantments is an
													// enchantment name and its value is the level;
													// passing true lets the level go beyond the
													// enchantment's normal maximum.
													meta.addEnchant(Enchantment.getByName(enchant), kits.getInt("Kits." + arg[0] + "." + inumber + ".Enchantments." + enchant), true);
												}
											}
											// Meta is set back only after all edits, since the
											// edits are made on the meta object returned by
											// getItemMeta, not on the item.
											item.setItemMeta(meta);
											// A missing Slot reads as 0, so the item targets slot
											// 0. What addItem below finds no room for is dropped at
											// the player's feet.
											if(p.getInventory().getItem(kits.getInt("Kits." + arg[0] + "." + inumber + ".Slot")) == null){
												p.getInventory().setItem(kits.getInt("Kits." + arg[0] + "." + inumber + ".Slot"), item);
											}else{
												// addItem returns the stacks it could not fit, keyed
												// by their index in the argument list, so each value
												// is dropped at the player's location.
												for (ItemStack left : p.getInventory().addItem(item).values()) { p.getWorld().dropItemNaturally(p.getLocation(), left); }
											}
										}else if(inumber.equals("Helmet")){
											Material m = Material.matchMaterial(kits.getString("Kits." + arg[0] + "."  + inumber + ".Material"));
											ItemStack item = new ItemStack(m);
											ItemMeta meta = item.getItemMeta();
											if(kits.contains("Kits." + arg[0] + "." + inumber + ".Name")){
												meta.setDisplayName(kits.getString("Kits." + arg[0] + "." + inumber + ".Name").replace("&", "§"));
											}
											if(kits.contains("Kits." + arg[0] + "." + inumber + ".Amount")){
												item.setAmount(kits.getInt("Kits." + arg[0] + "." + inumber + ".Amount"));
											}
											if(kits.contains("Kits." + arg[0] + "." + inumber + ".Lore")){
												List<String> lore = new ArrayList<String>();
												for(String loreit : kits.getConfigurationSection("Kits." + arg[0] + "." + inumber + ".Lore").getKeys(false)){
													lore.add(kits.getString("Kits." + arg[0] + "." + inumber + ".Lore." + loreit).replace("&", "§"));
												}
												meta.setLore(lore);
											}
											if(kits.contains("Kits." + arg[0] + "." + inumber + ".Enchantments")){
												for(String enchant : kits.getConfigurationSection("Kits." + arg[0] + "." + inumber + ".Enchantments").getKeys(false)){
													meta.addEnchant(Enchantment.getByName(enchant), kits.getInt("Kits." + arg[0] + "." + inumber + ".Enchantments." + enchant), true);
												}
											}
											item.setItemMeta(meta);
											if(p.getInventory().getHelmet() != null){
												for (ItemStack left : p.getInventory().addItem(item).values()) { p.getWorld().dropItemNaturally(p.getLocation(), left); }
											}else{
												p.getInventory().setHelmet(item);
											}
										}else if(inumber.equals("Chestplate")){
											Material m = Material.matchMaterial(kits.getString("Kits." + arg[0] + "."  + inumber + ".Material"));
											ItemStack item = new ItemStack(m);
											ItemMeta meta = item.getItemMeta();
											if(kits.contains("Kits." + arg[0] + "." + inumber + ".Name")){
												meta.setDisplayName(kits.getString("Kits." + arg[0] + "." + inumber + ".Name").replace("&", "§"));
											}
											if(kits.contains("Kits." + arg[0] + "." + inumber + ".Amount")){
												item.setAmount(kits.getInt("Kits." + arg[0] + "." + inumber + ".Amount"));
											}
											if(kits.contains("Kits." + arg[0] + "." + inumber + ".Lore")){
												List<String> lore = new ArrayList<String>();
												for(String loreit : kits.getConfigurationSection("Kits." + arg[0] + "." + inumber + ".Lore").getKeys(false)){
													lore.add(kits.getString("Kits." + arg[0] + "." + inumber + ".Lore." + loreit).replace("&", "§"));
												}
												meta.setLore(lore);
											}
											if(kits.contains("Kits." + arg[0] + "." + inumber + ".Enchantments")){
												for(String enchant : kits.getConfigurationSection("Kits." + arg[0] + "." + inumber + ".Enchantments").getKeys(false)){
													meta.addEnchant(Enchantment.getByName(enchant), kits.getInt("Kits." + arg[0] + "." + inumber + ".Enchantments." + enchant), true);
												}
											}
											item.setItemMeta(meta);
											if(p.getInventory().getChestplate() != null){
												for (ItemStack left : p.getInventory().addItem(item).values()) { p.getWorld().dropItemNaturally(p.getLocation(), left); }
											}else{
												p.getInventory().setChestplate(item);
											}
										}else if(inumber.equals("Leggings")){
											Material m = Material.matchMaterial(kits.getString("Kits." + arg[0] + "."  + inumber + ".Material"));
											ItemStack item = new ItemStack(m);
											ItemMeta meta = item.getItemMeta();
											if(kits.contains("Kits." + arg[0] + "." + inumber + ".Name")){
												meta.setDisplayName(kits.getString("Kits." + arg[0] + "." + inumber + ".Name").replace("&", "§"));
											}
											if(kits.contains("Kits." + arg[0] + "." + inumber + ".Amount")){
												item.setAmount(kits.getInt("Kits." + arg[0] + "." + inumber + ".Amount"));
											}
											if(kits.contains("Kits." + arg[0] + "." + inumber + ".Lore")){
												List<String> lore = new ArrayList<String>();
												for(String loreit : kits.getConfigurationSection("Kits." + arg[0] + "." + inumber + ".Lore").getKeys(false)){
													lore.add(kits.getString("Kits." + arg[0] + "." + inumber + ".Lore." + loreit).replace("&", "§"));
												}
												meta.setLore(lore);
											}
											if(kits.contains("Kits." + arg[0] + "." + inumber + ".Enchantments")){
												for(String enchant : kits.getConfigurationSection("Kits." + arg[0] + "." + inumber + ".Enchantments").getKeys(false)){
													meta.addEnchant(Enchantment.getByName(enchant), kits.getInt("Kits." + arg[0] + "." + inumber + ".Enchantments." + enchant), true);
												}
											}
											item.setItemMeta(meta);
											if(p.getInventory().getLeggings() != null){
												for (ItemStack left : p.getInventory().addItem(item).values()) { p.getWorld().dropItemNaturally(p.getLocation(), left); }
											}else{
												p.getInventory().setLeggings(item);
											}
										}else if(inumber.equals("Boots")){
											Material m = Material.matchMaterial(kits.getString("Kits." + arg[0] + "."  + inumber + ".Material"));
											ItemStack item = new ItemStack(m);
											ItemMeta meta = item.getItemMeta();
											if(kits.contains("Kits." + arg[0] + "." + inumber + ".Name")){
												meta.setDisplayName(kits.getString("Kits." + arg[0] + "." + inumber + ".Name").replace("&", "§"));
											}
											if(kits.contains("Kits." + arg[0] + "." + inumber + ".Amount")){
												item.setAmount(kits.getInt("Kits." + arg[0] + "." + inumber + ".Amount"));
											}
											if(kits.contains("Kits." + arg[0] + "." + inumber + ".Lore")){
												List<String> lore = new ArrayList<String>();
												for(String loreit : kits.getConfigurationSection("Kits." + arg[0] + "." + inumber + ".Lore").getKeys(false)){
													lore.add(kits.getString("Kits." + arg[0] + "." + inumber + ".Lore." + loreit).replace("&", "§"));
												}
												meta.setLore(lore);
											}
											if(kits.contains("Kits." + arg[0] + "." + inumber + ".Enchantments")){
												for(String enchant : kits.getConfigurationSection("Kits." + arg[0] + "." + inumber + ".Enchantments").getKeys(false)){
													meta.addEnchant(Enchantment.getByName(enchant), kits.getInt("Kits." + arg[0] + "." + inumber + ".Enchantments." + enchant), true);
												}
											}
											item.setItemMeta(meta);
											if(p.getInventory().getBoots() != null){
												for (ItemStack left : p.getInventory().addItem(item).values()) { p.getWorld().dropItemNaturally(p.getLocation(), left); }
											}else{
												p.getInventory().setBoots(item);
											}
										}
									}
									// The confirmation is sent after every entry has been placed.
									meth.message(p, msg.gotKit(arg[0]));
									// The per-player account file and its loaded configuration are
									// handed over together, so setupDelay can write to that
									// player's file for this kit name.
									meth.setupDelay(acc, psettings, arg[0]);
								}else{
									// Reached only when the delay applies: getTimeRemaining is
									// given the same Delay value and kit name as isDelayed, and
									// convertTime turns its result into the text shown to the
									// player.
									String time = meth.convertTime(meth.getTimeRemaining(p, kits.getInt("Kits." + arg[0] + ".Delay"), arg[0]));
									meth.message(p, msg.Delayed(time, arg[0]));
								}
							}else{
								meth.message(p, msg.noPermGetKit());
							}
						}else{
							meth.message(p, msg.kitDoesNotExist());
						}
					}else{
						meth.message(p, msg.kitUsage());
					}
				}else{
					meth.message(p, msg.noPerm());
				}
			}else{
				snd.sendMessage(msg.errConsole());
			}
		}
		// Returning true in every case keeps Bukkit from also printing the command's usage string.
		return true;
	}
}
