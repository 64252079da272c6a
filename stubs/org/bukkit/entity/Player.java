// Stand-in for the Minecraft 1.8.8 server (Bukkit API): a player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Joins HumanEntity and CommandSender and adds six player calls.
 */
public interface Player extends HumanEntity, CommandSender {

	UUID getUniqueId();

	Location getLocation();

	World getWorld();

	boolean performCommand(String command);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void updateInventory();
}
