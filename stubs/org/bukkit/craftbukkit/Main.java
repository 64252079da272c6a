// Stand-in for the Minecraft 1.8.8 server's console: enables the plug-in in the working folder,
// then reads one action a line for one player, Steve, and prints all the server shows, in UTF-8.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.block.CraftSign;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class Main {
	private static final String[] ARMOUR = {"helmet", "chestplate", "leggings", "boots"};

	/**
	 * Unlike CraftBukkit's own entry point, which parses its command-line options to start a full
	 * server, this ignores args and takes every action from standard input.
	 */
	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		CraftServer server = new CraftServer(out);
		server.loadPlugin();
		CraftPlayer steve = new CraftPlayer(server, "Steve");
		PlayerInventory inventory = steve.getInventory();
		CraftSign sign = null;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split(" ", 3);
			try {
				if (w[0].startsWith("/")) {
					steve.performCommand(line.trim().substring(1));
				} else if (w[0].equals("console")) {
					server.dispatchCommand(server.getConsoleSender(), line.trim().substring(8));
				} else if (w[0].equals("perm")) {
					if (w[1].startsWith("-")) {
						steve.getPermissions().remove(w[1].substring(1));
					} else {
						steve.getPermissions().add(w[1]);
					}
				} else if (w[0].equals("give")) {
					String[] give = w[2].split(" ");
					put(inventory, w[1], new ItemStack(Material.matchMaterial(give[0]), give.length > 1 ? Integer.parseInt(give[1]) : 1));
				} else if (w[0].equals("name") || w[0].equals("lore") || w[0].equals("enchant")) {
					ItemStack item = get(inventory, w[1]);
					ItemMeta meta = item.getItemMeta();
					String text = ChatColor.translateAlternateColorCodes('&', w[2]);
					if (w[0].equals("name")) {
						meta.setDisplayName(text);
					} else if (w[0].equals("lore")) {
						List<String> lore = meta.hasLore() ? meta.getLore() : new ArrayList<String>();
						lore.add(text);
						meta.setLore(lore);
					} else {
						String[] enchant = w[2].split(" ");
						meta.addEnchant(Enchantment.getByName(enchant[0]), Integer.parseInt(enchant[1]), true);
					}
					item.setItemMeta(meta);
				} else if (w[0].equals("clear")) {
					inventory.clear();
				} else if (w[0].equals("inv")) {
					print(out, inventory);
					for (String slot : ARMOUR) {
						if (get(inventory, slot) != null) {
							out.println(slot + ": " + get(inventory, slot));
						}
					}
				} else if (w[0].equals("view")) {
					if (steve.getOpenWindow() == null) {
						out.println("no window is open");
					} else {
						out.println("window " + steve.getOpenWindow().getName());
						print(out, steve.getOpenWindow());
					}
				} else if (w[0].equals("click")) {
					ClickType click = w.length < 3 ? ClickType.LEFT : w[2].equals("shift") ? ClickType.SHIFT_LEFT : ClickType.valueOf(w[2].toUpperCase());
					out.println(steve.click(Integer.parseInt(w[1]), click) ? "click cancelled" : "click not cancelled");
				} else if (w[0].equals("sign")) {
					String[] lines = (line.trim().substring(5) + "|||").split("\\|", -1);
					sign = steve.placeSign(new String[] {lines[0], lines[1], lines[2], lines[3]});
					out.println("sign: " + String.join("|", sign.getLines()));
				} else if (w[0].equals("rightclick")) {
					if (sign == null) {
						throw new IllegalStateException("no sign placed yet");
					}
					steve.rightClick(sign);
					out.println("sign: " + String.join("|", ((Sign) sign.getState()).getLines()));
				} else {
					out.println("unknown action: " + line);
				}
			} catch (RuntimeException e) {
				out.println("cannot do that: " + e);
			}
		}
	}

	private static void print(PrintStream out, Inventory inventory) {
		for (int i = 0; i < inventory.getSize(); i++) {
			if (inventory.getItem(i) != null) {
				out.println(i + ": " + inventory.getItem(i));
			}
		}
	}

	private static ItemStack get(PlayerInventory inventory, String slot) {
		switch (slot) {
		case "helmet":
			return inventory.getHelmet();
		case "chestplate":
			return inventory.getChestplate();
		case "leggings":
			return inventory.getLeggings();
		case "boots":
			return inventory.getBoots();
		default:
			return inventory.getItem(Integer.parseInt(slot));
		}
	}

	private static void put(PlayerInventory inventory, String slot, ItemStack item) {
		switch (slot) {
		case "helmet":
			inventory.setHelmet(item);
			break;
		case "chestplate":
			inventory.setChestplate(item);
			break;
		case "leggings":
			inventory.setLeggings(item);
			break;
		case "boots":
			inventory.setBoots(item);
			break;
		default:
			inventory.setItem(Integer.parseInt(slot), item);
		}
	}
}
