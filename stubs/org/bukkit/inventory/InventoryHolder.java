// Stand-in for the Minecraft 1.8.8 server (Bukkit API): whatever owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {

	Inventory getInventory();
}
