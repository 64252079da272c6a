// Stand-in for the Minecraft 1.8.8 server (CraftBukkit v1_8_R3): the server's player. Besides the Bukkit calls, it does what the
// player's client would: clicking a window's slot, placing a sign, right-clicking a block.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.block.CraftSign;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer implements Player {
	private final CraftServer server;
	private final String name;
	private final Set<String> permissions = new HashSet<String>();
	private final PlayerInventory inventory = new CraftInventoryPlayer();
	private final EntityPlayer handle = new EntityPlayer();
	private Inventory window;

	public CraftPlayer(CraftServer server, String name) {
		this.server = server;
		this.name = name;
		handle.playerConnection = new PlayerConnection(this);
	}

	/** Shows the server's output to this player. */
	public void show(String text) {
		server.show(name, text);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public Location getLocation() {
		return new Location();
	}

	/** The world around this player, where an item dropped at his place is shown falling at his feet. */
	@Override
	public World getWorld() {
		return new World() {
			@Override
			public Item dropItemNaturally(Location location, ItemStack item) {
				show("item falls at his feet: " + item);
				return new Item() {
				};
			}
		};
	}

	/** The permissions this player has; the set may be changed. */
	public Set<String> getPermissions() {
		return permissions;
	}

	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		show(message);
	}

	@Override
	public boolean performCommand(String command) {
		return server.dispatchCommand(this, command);
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	/** The window this player has open, or null. */
	public Inventory getOpenWindow() {
		return window;
	}

	@Override
	public InventoryView openInventory(Inventory inventory) {
		window = inventory;
		show("opens window " + inventory.getName());
		return new InventoryView() {
		};
	}

	@Override
	public void closeInventory() {
		if (window != null) {
			window = null;
			show("closes window");
		}
	}

	@Override
	public void updateInventory() {
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		show("hears sound " + sound);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	/** Clicks a slot of the open window, or of the player's own inventory; true if cancelled. */
	public boolean click(int slot, ClickType click) {
		InventoryClickEvent event = new InventoryClickEvent(this, window != null ? window : inventory, slot, click);
		server.callEvent(event);
		return event.isCancelled();
	}

	/** Places a sign typed with these four lines; the sign keeps the lines the event leaves. */
	public CraftSign placeSign(String[] lines) {
		CraftSign sign = new CraftSign();
		SignChangeEvent event = new SignChangeEvent(sign, this, lines.clone());
		server.callEvent(event);
		for (int i = 0; i < 4; i++) {
			sign.setLine(i, event.getLine(i));
		}
		return sign;
	}

	public void rightClick(Block block) {
		server.callEvent(new PlayerInteractEvent(this, Action.RIGHT_CLICK_BLOCK, block));
	}
}
