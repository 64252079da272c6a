/*
 * Checks the kit preview window: its 54-slot layout holding the kit's items, filler panes and two
 * buttons, how clicks inside it are handled, the permission and console refusals, and the sound
 * that plays only when enabled and known.
 */
package ro.talterex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

public class KitPreviewTest extends ServerTest {
	private static final String TITLE = "§9Preview of kit: §bpvp";

	@Test
	public void previewShowsTheKitAndTheButtons() throws Exception {
		makePvp("0");
		perm("kits.kitpreview");
		assertTrue(run("kitpreview pvp").contains("[Steve] opens window " + TITLE));
		Inventory window = steve.getOpenWindow();
		assertEquals(54, window.getSize());
		assertEquals(TITLE, window.getName());
		assertEquals(" name=§cBlade lore=[§7sharp] enchantments={DAMAGE_ALL=2}", window.getItem(0).getItemMeta().toString());
		assertEquals(16, window.getItem(5).getAmount());
		// The worn helmet appears at slot 37. Slots 45 to 51 are filler panes named with the
		// prefix; 52 gives the kit and 53 closes the window.
		assertEquals(Material.IRON_HELMET, window.getItem(37).getType());
		for (int slot = 45; slot <= 51; slot++) {
			assertEquals("STAINED_GLASS_PANE:11 x1 name=§bKITS§9++", window.getItem(slot).toString());
		}
		assertEquals("STAINED_GLASS_PANE:5 x1 name=§aGet this kit", window.getItem(52).toString());
		assertEquals("STAINED_GLASS_PANE:14 x1 name=§cClose", window.getItem(53).toString());
		steve.closeInventory();
		// previewkit opens the same window as kitpreview.
		run("previewkit pvp");
		assertEquals(TITLE, steve.getOpenWindow().getName());
	}

	@Test
	public void previewButtonsCloseAndGiveTheKit() throws Exception {
		makePvp("0");
		perm("kits.kitpreview");
		// Before any preview is open, click returns false; inside a preview it returns true for
		// each click the test makes.
		assertFalse(steve.click(3, ClickType.LEFT));
		run("kitpreview pvp");
		assertTrue(steve.click(3, ClickType.LEFT));
		// A middle click on a kit item leaves the window open; only the two buttons act.
		assertTrue(steve.click(0, ClickType.MIDDLE));
		assertEquals(TITLE, steve.getOpenWindow().getName());
		assertTrue(steve.click(53, ClickType.SHIFT_LEFT));
		assertNull(steve.getOpenWindow());
		perm("kits.kit", "kits.pvp");
		run("kitpreview pvp");
		shown();
		// The get button needs kits.kit and kits.pvp. It gives the kit as /kit does and closes the
		// window.
		assertTrue(steve.click(52, ClickType.RIGHT));
		assertTrue(shown().contains("received the kit: §bpvp"));
		assertNull(steve.getOpenWindow());
		assertEquals(Material.DIAMOND_SWORD, steve.getInventory().getItem(0).getType());
	}

	@Test
	public void previewPlaysTheSoundOnlyWhenEnabledAndKnown() throws Exception {
		makePvp("0");
		perm("kits.kitpreview");
		// Sound is off by default. Once enabled it plays NOTE_STICKS, and an unknown sound name
		// still opens the window but plays nothing.
		assertFalse(run("kitpreview pvp").contains("sound"));
		YamlConfiguration messages = yml("messages.yml");
		messages.set("PreviewKit.Sound.Enabled", true);
		save(messages, "messages.yml");
		assertTrue(run("kitpreview pvp").contains("[Steve] hears sound NOTE_STICKS"));
		messages.set("PreviewKit.Sound.Name", "NO_SUCH_SOUND");
		save(messages, "messages.yml");
		String shown = run("kitpreview pvp");
		assertTrue(shown.contains("opens window"));
		assertFalse(shown.contains("sound"));
	}

	@Test
	public void previewRefuses() throws Exception {
		shown();
		// With no window open, a click shows nothing at all.
		assertFalse(steve.click(3, ClickType.LEFT));
		assertEquals("", shown());
		makePvp("0");
		assertTrue(run("kitpreview pvp").contains("§cYou don't have permission."));
		perm("kits.kitpreview");
		assertTrue(run("kitpreview nope").contains("§cThat kit does not exist."));
		assertNull(steve.getOpenWindow());
		shown();
		server.dispatchCommand(server.getConsoleSender(), "kitpreview pvp");
		assertEquals("[console] §cThis command isn't available in console.\n", shown());
	}
}
