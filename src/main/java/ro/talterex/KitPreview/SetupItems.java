/*
 * Turns one kit's section of kits.yml into items in a preview inventory. Each direct child of
 * Kits.<kit> other than Delay and the four armor keys becomes an item at its own configured Slot.
 * Helmet, Chestplate, Leggings and Boots go to the fixed slots 37, 39, 41 and 43. The bottom row
 * 45–53 is then overwritten with filler panes, the GetKit pane at 52 and the Close pane at 53.
 * KitPreviewFunction recognises those two by slot and display name.
 */
package ro.talterex.KitPreview;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ro.talterex.Messages;

public class SetupItems {

	Messages msg = new Messages();
	
	/**
	 * Filler pane for the bottom row; its name and its durability, which picks the pane variant,
	 * both come from Messages.
	 */
	public ItemStack Glass() {
		ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(msg.GlassName());
		item.setDurability((short) msg.GlassColor());
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * The display name must equal msg.Close(), because the click handler compares names before
	 * closing at slot 53.
	 */
	public ItemStack Close() {
		ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(msg.Close());
		item.setDurability((short)14);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * The display name must equal msg.GetKit(), because the click handler compares names before
	 * running the kit command at slot 52.
	 */
	public ItemStack GetKit() {
		ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(msg.GetKit());
		item.setDurability((short)5);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * The caller checks that Kits.<kit> exists before calling; getConfigurationSection on a
	 * missing kit would return null here.
	 */
	public void setupItems(FileConfiguration kits, String kitname, Inventory inv) {
		// getKeys(false) yields only direct children, so each key is one item entry such as "1" or
		// "Helmet", or the Delay setting.
		for (String inumber : kits.getConfigurationSection("Kits." + kitname).getKeys(false)) {
			// Delay holds a setting, not an item, and the armor keys take the branches below; any
			// other key is a normal item.
			if (!inumber.equals("Delay") && !inumber.equals("Helmet") && !inumber.equals("Chestplate") && !inumber.equals("Leggings") && !inumber.equals("Boots")) {
				// matchMaterial looks the name up among Bukkit Material names, so the value must
				// be a material name such as DIAMOND_SWORD.
				Material m = Material.matchMaterial(kits.getString("Kits." + kitname + "." + inumber + ".Material"));
				ItemStack item = new ItemStack(m);
				ItemMeta meta = item.getItemMeta();
				if (kits.contains("Kits." + kitname + "." + inumber + ".Name")) {
					// Every & becomes §, the Minecraft formatting prefix, so "&aSword" is shown as
					// "§aSword" and the name renders colored.
					meta.setDisplayName(kits.getString("Kits." + kitname + "." + inumber + ".Name").replace("&", "§"));
				}
				if (kits.contains("Kits." + kitname + "." + inumber + ".Amount")) {
					// Without Amount the stack keeps the count of 1 that new ItemStack(m) gives.
					item.setAmount(kits.getInt("Kits." + kitname + "." + inumber + ".Amount"));
				}
				if (kits.contains("Kits." + kitname + "." + inumber + ".Lore")) {
					List<String> lore = new ArrayList<String>();
					// Lore is a section and not a list: each child's value is one lore line, added
					// in the order getKeys returns them, with & converted as in the name.
					for (String loreit : kits.getConfigurationSection("Kits." + kitname + "." + inumber + ".Lore").getKeys(false)) {
						lore.add(kits.getString("Kits." + kitname + "." + inumber + ".Lore." + loreit).replace("&", "§"));
					}
					meta.setLore(lore);
				}
				if (kits.contains("Kits." + kitname + "." + inumber + ".Enchantments")) {
					for (String enchant : kits.getConfigurationSection("Kits." + kitname + "." + inumber + ".Enchantments").getKeys(false)) {
						// The key is the enchantment name and the value its level, e.g.
						// DAMAGE_ALL: 5. Passing true lets levels above the normal maximum
						// through.
						meta.addEnchant(Enchantment.getByName(enchant), kits.getInt("Kits." + kitname + "." + inumber + ".Enchantments."+enchant), true);
					}
				}
				item.setItemMeta(meta);
				// getInt returns 0 when Slot is missing, so such an item lands in slot 0. Two
				// items with the same Slot leave only the later one, and slots 45–53 are
				// overwritten at the end.
				inv.setItem(kits.getInt("Kits." + kitname + "." + inumber + ".Slot"), item);
			} else {
				// Armor is built the same way as a normal item, but its Slot key is ignored and a
				// fixed slot is used.
				if (inumber.equals("Helmet")) {
					Material m = Material.matchMaterial(kits.getString("Kits." + kitname + "." + inumber + ".Material"));
					ItemStack item = new ItemStack(m);
					ItemMeta meta = item.getItemMeta();
					if (kits.contains("Kits." + kitname + "." + inumber + ".Name")) {
						meta.setDisplayName(kits.getString("Kits." + kitname + "." + inumber + ".Name").replace("&", "§"));
					}
					if (kits.contains("Kits." + kitname + "." + inumber + ".Amount")) {
						item.setAmount(kits.getInt("Kits." + kitname + "." + inumber + ".Amount"));
					}
					if (kits.contains("Kits." + kitname + "." + inumber + ".Lore")) {
						List<String> lore = new ArrayList<String>();
						for (String loreit : kits.getConfigurationSection("Kits." + kitname + "." + inumber + ".Lore").getKeys(false)) {
							lore.add(kits.getString("Kits." + kitname + "." + inumber + ".Lore." + loreit).replace("&", "§"));
						}
						meta.setLore(lore);
					}
					if (kits.contains("Kits." + kitname + "." + inumber + ".Enchantments")) {
						for (String enchant : kits.getConfigurationSection("Kits." + kitname + "." + inumber + ".Enchantments").getKeys(false)) {
							meta.addEnchant(Enchantment.getByName(enchant), kits.getInt("Kits." + kitname + "." + inumber + ".Enchantments."+enchant), true);
						}
					}
					item.setItemMeta(meta);
					// In a 54-slot view, index 37 is the fifth row, second column (37 = 4×9 + 1).
					// The armor pieces sit at every other slot across that row: 37, 39, 41, 43.
					inv.setItem(37, item);
				} else {
					if (inumber.equals("Chestplate")) {
						Material m = Material.matchMaterial(kits.getString("Kits." + kitname + "." + inumber + ".Material"));
						ItemStack item = new ItemStack(m);
						ItemMeta meta = item.getItemMeta();
						if (kits.contains("Kits." + kitname + "." + inumber + ".Name")) {
							meta.setDisplayName(kits.getString("Kits." + kitname + "." + inumber + ".Name").replace("&", "§"));
						}
						if (kits.contains("Kits." + kitname + "." + inumber + ".Amount")) {
							item.setAmount(kits.getInt("Kits." + kitname + "." + inumber + ".Amount"));
						}
						if (kits.contains("Kits." + kitname + "." + inumber + ".Lore")) {
							List<String> lore = new ArrayList<String>();
							for (String loreit : kits.getConfigurationSection("Kits." + kitname + "." + inumber + ".Lore").getKeys(false)) {
								lore.add(kits.getString("Kits." + kitname + "." + inumber + ".Lore." + loreit).replace("&", "§"));
							}
							meta.setLore(lore);
						}
						if (kits.contains("Kits." + kitname + "." + inumber + ".Enchantments")) {
							for (String enchant : kits.getConfigurationSection("Kits." + kitname + "." + inumber + ".Enchantments").getKeys(false)) {
								meta.addEnchant(Enchantment.getByName(enchant), kits.getInt("Kits." + kitname + "." + inumber + ".Enchantments."+enchant), true);
							}
						}
						item.setItemMeta(meta);
						inv.setItem(39, item);
					} else {
						if (inumber.equals("Leggings")) {
							Material m = Material.matchMaterial(kits.getString("Kits." + kitname + "." + inumber + ".Material"));
							ItemStack item = new ItemStack(m);
							ItemMeta meta = item.getItemMeta();
							if (kits.contains("Kits." + kitname + "." + inumber + ".Name")) {
								meta.setDisplayName(kits.getString("Kits." + kitname + "." + inumber + ".Name").replace("&", "§"));
							}
							if (kits.contains("Kits." + kitname + "." + inumber + ".Amount")) {
								item.setAmount(kits.getInt("Kits." + kitname + "." + inumber + ".Amount"));
							}
							if (kits.contains("Kits." + kitname + "." + inumber + ".Lore")) {
								List<String> lore = new ArrayList<String>();
								for (String loreit : kits.getConfigurationSection("Kits." + kitname + "." + inumber + ".Lore").getKeys(false)) {
									lore.add(kits.getString("Kits." + kitname + "." + inumber + ".Lore." + loreit).replace("&", "§"));
								}
								meta.setLore(lore);
							}
							if (kits.contains("Kits." + kitname + "." + inumber + ".Enchantments")) {
								for (String enchant : kits.getConfigurationSection("Kits." + kitname + "." + inumber + ".Enchantments").getKeys(false)) {
									meta.addEnchant(Enchantment.getByName(enchant), kits.getInt("Kits." + kitname + "." + inumber + ".Enchantments."+enchant), true);
								}
							}
							item.setItemMeta(meta);
							inv.setItem(41, item);
						} else {
							// Delay falls through every branch and places nothing.
							if (inumber.equals("Boots")) {
								Material m = Material.matchMaterial(kits.getString("Kits." + kitname + "." + inumber + ".Material"));
								ItemStack item = new ItemStack(m);
								ItemMeta meta = item.getItemMeta();
								if (kits.contains("Kits." + kitname + "." + inumber + ".Name")) {
									meta.setDisplayName(kits.getString("Kits." + kitname + "." + inumber + ".Name").replace("&", "§"));
								}
								if (kits.contains("Kits." + kitname + "." + inumber + ".Amount")) {
									item.setAmount(kits.getInt("Kits." + kitname + "." + inumber + ".Amount"));
								}
								if (kits.contains("Kits." + kitname + "." + inumber + ".Lore")) {
									List<String> lore = new ArrayList<String>();
									for (String loreit : kits.getConfigurationSection("Kits." + kitname + "." + inumber + ".Lore").getKeys(false)) {
										lore.add(kits.getString("Kits." + kitname + "." + inumber + ".Lore." + loreit).replace("&", "§"));
									}
									meta.setLore(lore);
								}
								if (kits.contains("Kits." + kitname + "." + inumber + ".Enchantments")) {
									for (String enchant : kits.getConfigurationSection("Kits." + kitname + "." + inumber + ".Enchantments").getKeys(false)) {
										meta.addEnchant(Enchantment.getByName(enchant), kits.getInt("Kits." + kitname + "." + inumber + ".Enchantments."+enchant), true);
									}
								}
								item.setItemMeta(meta);
								inv.setItem(43, item);
							}
						}
					}
				}
			}
		}
		// The bottom row is written after the kit items, so it always wins over any item
		// configured in slots 45–53.
		inv.setItem(45, Glass());
		inv.setItem(46, Glass());
		inv.setItem(47, Glass());
		inv.setItem(48, Glass());
		inv.setItem(49, Glass());
		inv.setItem(50, Glass());
		inv.setItem(51, Glass());
		// Slots 52 and 53 must stay in step with the slot checks in KitPreviewFunction, or the
		// buttons stop responding.
		inv.setItem(52, GetKit());
		inv.setItem(53, Close());
	}
}
