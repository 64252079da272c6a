/*
 * Builds and opens a six-row preview inventory for one kit, titled with the preview title that
 * KitPreviewFunction later matches. The inventory is stored per player UUID, opened and then
 * filled by SetupItems from kits.yml. An optional sound named in messages.yml is played, and
 * updateInventory resends the view once filling is done.
 */
package ro.talterex.KitPreview;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

import ro.talterex.Messages;

public class KitPreviewGUI {

	Messages msg = new Messages();
	SetupItems setup = new SetupItems();
	/**
	 * Static, so every instance shares it; each call replaces that player's previous preview, and
	 * the shown code only puts and reads entries.
	 */
	static HashMap<UUID, Inventory> kitprev = new HashMap<UUID, Inventory>();

	public void kitpr(Player p, String kit) {

		kitprev.put(p.getUniqueId(), Bukkit.createInventory(p, 54, msg.PreviewKit(kit)));
		Inventory inv = kitprev.get(p.getUniqueId());

		// The view is opened before the items are placed; items set on the live inventory still
		// show, and updateInventory at the end resends the contents.
		p.openInventory(inv);

		File yml = new File("plugins//KITS++", "kits.yml");
		FileConfiguration kits = YamlConfiguration.loadConfiguration(yml);
		File yml2 = new File("plugins//KITS++", "messages.yml");
		FileConfiguration messages = YamlConfiguration.loadConfiguration(yml2);
		setup.setupItems(kits, kit, inv);

		// getBoolean yields false when the key is missing, so the sound is off unless it is
		// enabled.
		if (messages.getBoolean("PreviewKit.Sound.Enabled")) {
			if (messages.contains("PreviewKit.Sound.Name")) {
				// An unknown sound name makes Sound.valueOf throw IllegalArgumentException, and a
				// null name throws NullPointerException; both are swallowed so the preview still
				// opens. Volume is 10 and pitch 1.
				try {
					p.playSound(p.getLocation(), Sound.valueOf(messages.getString("PreviewKit.Sound.Name")), 10, 1);
				} catch (NullPointerException ex) {

				} catch (IllegalArgumentException ex) {

				}
			}
		}
		p.updateInventory();
	}
}
