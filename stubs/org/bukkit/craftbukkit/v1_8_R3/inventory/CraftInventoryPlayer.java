// Stand-in for the Minecraft 1.8.8 server (Bukkit API): the server's player inventory, 36 slots and four armour slots.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Keeps the four armour pieces in their own fields, apart from the 36 plain slots, storing each
 * stack as given; clear() empties both.
 */
public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
	private ItemStack helmet, chestplate, leggings, boots;

	public CraftInventoryPlayer() {
		super(36, "container.inventory");
	}

	@Override
	public ItemStack getHelmet() {
		return helmet;
	}

	@Override
	public ItemStack getChestplate() {
		return chestplate;
	}

	@Override
	public ItemStack getLeggings() {
		return leggings;
	}

	@Override
	public ItemStack getBoots() {
		return boots;
	}

	@Override
	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}

	@Override
	public void setChestplate(ItemStack chestplate) {
		this.chestplate = chestplate;
	}

	@Override
	public void setLeggings(ItemStack leggings) {
		this.leggings = leggings;
	}

	@Override
	public void setBoots(ItemStack boots) {
		this.boots = boots;
	}

	/** Empties the 36 slots and the armour. */
	@Override
	public void clear() {
		super.clear();
		helmet = chestplate = leggings = boots = null;
	}
}
