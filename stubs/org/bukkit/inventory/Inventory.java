// Stand-in for the Minecraft 1.8.8 server (Bukkit API): an inventory or window.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {

	int getSize();

	String getName();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	/** Puts each item into the first free slot; what finds no room is returned by its index. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	void clear();
}
