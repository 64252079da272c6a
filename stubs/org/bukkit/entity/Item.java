// Stand-in for the Minecraft 1.8.8 server (Bukkit API): an item lying on the ground.
package org.bukkit.entity;

public interface Item {
}
