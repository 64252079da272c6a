/*
 * Checks placing and using kit signs. A sign whose first line matches kits++ in any case and whose
 * second line is kit or preview is rewritten from the KitSign or KitPreviewSign template in
 * messages.yml. This needs the kit to exist and the placer to hold kits.createsign. Right-clicking
 * such a sign runs the kit or the preview. Other cases turn the lines into a red notice or leave
 * them as typed.
 */
package ro.talterex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.block.Sign;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.block.CraftSign;
import org.junit.Test;

public class KitSignTest extends ServerTest {
	private static final String[] KIT_SIGN = {"§bKITS§9++", "§bkit", "§fpvp", ""};
	private static final String[] PREVIEW_SIGN = {"§bKITS§9++", "§bpreview", "§fpvp", ""};

	private String[] place(String... lines) {
		return steve.placeSign(lines).getLines();
	}

	@Test
	public void signsAreMadeFromTheTemplate() throws Exception {
		makePvp("0");
		perm("kits.createsign");
		// The first line is matched without regard to case, so kits++ and KITS++ both make a sign.
		assertArrayEquals(KIT_SIGN, place("kits++", "kit", "pvp", ""));
		assertArrayEquals(PREVIEW_SIGN, place("KITS++", "preview", "pvp", ""));
	}

	@Test
	public void signsRunTheirCommands() throws Exception {
		makePvp("0");
		perm("kits.createsign", "kits.kit", "kits.pvp", "kits.kitpreview");
		CraftSign kit = steve.placeSign(new String[] {"kits++", "kit", "pvp", ""});
		shown();
		steve.rightClick(kit);
		assertTrue(shown().contains("received the kit: §bpvp"));
		steve.rightClick(steve.placeSign(new String[] {"kits++", "preview", "pvp", ""}));
		assertEquals("§9Preview of kit: §bpvp", steve.getOpenWindow().getName());

		YamlConfiguration messages = yml("messages.yml");
		// Even with a colour code before and a reset after the kit name, a click must still
		// resolve to kit pvp.
		messages.set("KitSign.Line3.Content", "&f{0}&r");
		messages.set("KitPreviewSign.Line3.Content", "&f{0}&r");
		save(messages, "messages.yml");
		steve.closeInventory();
		shown();
		steve.rightClick(steve.placeSign(new String[] {"kits++", "kit", "pvp", ""}));
		assertTrue(shown().contains("received the kit: §bpvp"));
		steve.rightClick(steve.placeSign(new String[] {"kits++", "preview", "pvp", ""}));
		assertEquals("§9Preview of kit: §bpvp", steve.getOpenWindow().getName());
	}

	@Test
	public void signBranches() throws Exception {
		perm("kits.createsign");
		// When the kit is missing, both sign types give the does-not-exist notice.
		assertArrayEquals(new String[] {"", "§cThis kit does", "§cnot exist.", ""}, place("kits++", "kit", "pvp", ""));
		assertArrayEquals(new String[] {"", "§cThis kit does", "§cnot exist.", ""}, place("kits++", "preview", "pvp", ""));
		makePvp("0");
		// makePvp cleared the permissions, so without kits.createsign the typed sign is left as it
		// is.
		assertArrayEquals(new String[] {"kits++", "kit", "pvp", ""}, place("kits++", "kit", "pvp", ""));
		String[] noPermission = {"", "§cYou don't have", "§cpermission to", "§cdo that."};
		// Lines typed already in the finished form, without the needed nodes, get a permission
		// notice.
		assertArrayEquals(noPermission, place("§bKITS§9++", "§bkit", "pvp", ""));
		assertArrayEquals(noPermission, place("§bKITS§9++", "§bpreview", "pvp", ""));

		perm("kits.createsign", "kits.kit", "kits.deletekit");
		assertArrayEquals(new String[] {"", "§cThis kit does", "§cnot exist.", ""}, place("kits++", "kit", "nope", ""));
		assertArrayEquals(new String[] {"", "§cThis kit does", "§cnot exist.", ""}, place("kits++", "preview", "nope", ""));
		// With these nodes, a finished-looking sign is turned into a hint showing the plain form
		// to type instead.
		assertArrayEquals(new String[] {"Kits++", "kit", "[kitname]", "§fplease use this"}, place("§bKITS§9++", "§bkit", "pvp", ""));
		assertArrayEquals(new String[] {"Kits++", "preview", "[kitname]", "§fplease use this"}, place("§bKITS§9++", "§bpreview", "pvp", ""));

		YamlConfiguration messages = yml("messages.yml");
		// Once Line4.Enabled is on, the template's fourth line replaces the typed one.
		messages.set("KitSign.Line4.Enabled", true);
		messages.set("KitSign.Line4.Content", "&aclick");
		save(messages, "messages.yml");
		CraftSign sign = steve.placeSign(new String[] {"kits++", "kit", "pvp", "typed"});
		assertEquals("§aclick", sign.getLines()[3]);

		// After the kit is deleted, clicking its sign replies that the kit does not exist and
		// rewrites the sign with a notice to break it, which getState shows.
		run("deletekit pvp");
		shown();
		steve.rightClick(sign);
		assertTrue(shown().contains("§cThat kit does not exist."));
		assertArrayEquals(new String[] {"", "§cThis kit does not", "§cexist anymore. Please", "§cbreak that sign."}, ((Sign) sign.getState()).getLines());
	}
}
