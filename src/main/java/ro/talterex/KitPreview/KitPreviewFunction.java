/*
 * Cancels every click inside a kit preview inventory and acts on its two control buttons. On each
 * click it reloads kits.yml and looks for a kit whose preview title equals the clicked inventory's
 * name. On a match, slot 53 closes the view and slot 52 runs "kit <name>" as the player. Both
 * slots must also show the button names that SetupItems gives them.
 */
package ro.talterex.KitPreview;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

import ro.talterex.Messages;

public class KitPreviewFunction implements Listener {

	Messages msg = new Messages();
 
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		File yml2 = new File("plugins//KITS++", "kits.yml");
		FileConfiguration kits = YamlConfiguration.loadConfiguration(yml2);
		Boolean found = false;
		String kitname = "";
		// The loop has no break, so if several kits share a title the last matching key wins. With
		// no "Kits" section, found stays false and the event passes through untouched.
		if (kits.get("Kits") != null) for (String kit : kits.getConfigurationSection("Kits").getKeys(false)) {
			if (e.getInventory().getName().equals(msg.PreviewKit(kit))) {
				kitname = kit;
				found = true;
			}
		}
		if (found) {
			// Both branches cancel, so no item can be taken from a preview by any click type; the
			// split only decides whether the buttons are checked.
			if (e.isShiftClick() || e.isRightClick() || e.isLeftClick()) {
				e.setCancelled(true);
				if (e.getSlot() == 53 && e.getCurrentItem().getItemMeta().getDisplayName().equals(msg.Close())) {
					p.closeInventory();
				}
				if (e.getSlot() == 52 && e.getCurrentItem().getItemMeta().getDisplayName().equals(msg.GetKit())) {
					// performCommand runs the command as if the player typed it, so the player's
					// own permissions apply to the claim.
					p.performCommand("kit " + kitname);
					p.closeInventory();
				}
			} else {
				e.setCancelled(true);
			}
		}
	}
}
