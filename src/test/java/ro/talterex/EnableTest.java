/*
 * Checks that starting the plug-in writes messages.yml with every listed key, including both sign
 * templates, and that after a restart an edited value is kept, a removed key is written back with
 * its default, and later replies use the edited prefix.
 */
package ro.talterex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class EnableTest extends ServerTest {
	/**
	 * Space-separated so that one split yields the keys; dotted names are nested paths, which
	 * contains follows.
	 */
	private static final String KEYS = "Prefix ErrorInConsole NoPermission InventoryEmpty CreateKitUsage errKitExists gotKit "
			+ "setupKit kitUsage kitDoesNotExist noPermGetKit Delayed NoKits KitsList DeleteKitUsage DeleteKitSucces "
			+ "PreviewKit.Title PreviewKit.GlassName PreviewKit.GetKit PreviewKit.Close PreviewKit.GlassColor "
			+ "PreviewKit.Sound.Enabled PreviewKit.Sound.Name";

	@Test
	public void enableWritesEveryDefaultAndKeepsEditedValues() throws Exception {
		YamlConfiguration messages = yml("messages.yml");
		for (String key : KEYS.split(" ")) {
			assertTrue(key, messages.contains(key));
		}
		for (String sign : new String[] {"KitSign", "KitPreviewSign"}) {
			for (String key : "Enabled Line1.Content Line2.Content Line3.Content Line4.Enabled Line4.Content".split(" ")) {
				assertTrue(sign + "." + key, messages.contains(sign + "." + key));
			}
		}
		assertEquals("&bKITS&9++ &7»", messages.getString("Prefix"));

		messages.set("Prefix", "&aMine");
		// Setting null removes the key, so the restart in start() has to write the default back.
		messages.set("NoKits", null);
		save(messages, "messages.yml");
		start();
		assertEquals("&aMine", yml("messages.yml").getString("Prefix"));
		assertEquals("&cThere are no kits.", yml("messages.yml").getString("NoKits"));
		// The prefix is stored with & codes and shown with §, so &aMine reaches the player as
		// §aMine.
		assertTrue(run("kits list").contains("§aMine §cYou don't have permission."));
	}
}
