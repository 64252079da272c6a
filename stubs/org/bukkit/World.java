// Stand-in for the Minecraft 1.8.8 server (Bukkit API): a world.
package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {

	/** Drops the item on the ground at that place. */
	Item dropItemNaturally(Location location, ItemStack item);
}
