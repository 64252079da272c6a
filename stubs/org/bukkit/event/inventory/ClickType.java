// Stand-in for the Minecraft 1.8.8 server (Bukkit API): the ways to click a slot.
package org.bukkit.event.inventory;

public enum ClickType {
	LEFT, SHIFT_LEFT, RIGHT, SHIFT_RIGHT, MIDDLE
}
