// Stand-in for the Minecraft 1.8.8 server (Bukkit API): the static entry point, as this plug-in calls it.
package org.bukkit;

import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new CraftInventory(size, title);
	}
}
