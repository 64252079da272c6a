// Stand-in for the Minecraft 1.8.8 server (Bukkit API): an open window; the stand-in's holds nothing.
package org.bukkit.inventory;

public abstract class InventoryView {
}
