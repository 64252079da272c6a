/*
 * Drives the kit commands as Steve and checks the replies, the layout of kits.yml and the account
 * files. Each test starts from an empty plugins folder. Most tests build kit pvp with makePvp,
 * which leaves Steve with no permissions and an empty inventory. They then grant only the nodes
 * they need with perm. run gives back only the text shown while its commands ran, so earlier
 * output never leaks into a check.
 */
package ro.talterex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class KitCommandsTest extends ServerTest {
	private static final String EXISTS = "§cThat kit already exists.";
	private static final String GOT = "received the kit: §bpvp";
	private static final String WAIT = "You have to wait";
	private static final String NO_PERMISSION = "§cYou don't have permission.";
	private static final String NO_KIT = "§cThat kit does not exist.";
	private static final String CONSOLE = "[console] §cThis command isn't available in console.";

	@Test
	public void createKitSavesInventoryAndArmour() throws Exception {
		assertTrue(makePvp("60").contains("created the kit: §bpvp"));
		YamlConfiguration kits = yml("kits.yml");
		// Keys keep file order: Delay, then the item keys, then armour; each item key is the slot
		// plus one, so slot 0 is key 1 and slot 5 is key 6.
		assertEquals(Arrays.asList("Delay", "1", "6", "Helmet"), Arrays.asList(kits.getConfigurationSection("Kits.pvp").getKeys(false).toArray()));
		assertEquals(60, kits.getInt("Kits.pvp.Delay"));
		assertEquals("DIAMOND_SWORD", kits.getString("Kits.pvp.1.Material"));
		assertEquals("&cBlade", kits.getString("Kits.pvp.1.Name"));
		assertEquals("&7sharp", kits.getString("Kits.pvp.1.Lore.0"));
		assertEquals(2, kits.getInt("Kits.pvp.1.Enchantments.DAMAGE_ALL"));
		assertEquals(16, kits.getInt("Kits.pvp.6.Amount"));
		assertEquals(5, kits.getInt("Kits.pvp.6.Slot"));
		assertEquals("IRON_HELMET", kits.getString("Kits.pvp.Helmet.Material"));
	}

	@Test
	public void kitGivesItemsToTheirSlotsAndRecordsTheClaim() throws Exception {
		makePvp("60");
		perm("kits.kit", "kits.pvp");
		assertTrue(run("kit pvp").contains(GOT));
		ItemStack sword = steve.getInventory().getItem(0);
		assertEquals(Material.DIAMOND_SWORD, sword.getType());
		assertEquals("§cBlade", sword.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("§7sharp"), sword.getItemMeta().getLore());
		assertEquals("{DAMAGE_ALL=2}", sword.getEnchantments().toString());
		assertEquals(16, steve.getInventory().getItem(5).getAmount());
		assertEquals(Material.IRON_HELMET, steve.getInventory().getHelmet().getType());
		// A claim records Kits.pvp.Mililis in Steve's account file, and the delay check later
		// reads that value back.
		assertTrue(yml("Accounts/Steve.yml").contains("Kits.pvp.Mililis"));
	}

	@Test
	public void kitsShowsHelpAndListsKits() throws Exception {
		assertTrue(run("kits").contains("§b/previewkit [name] §7- §fpreview a kit"));
		makePvp("0");
		perm("kits.createkit", "kits.list");
		steve.getInventory().setItem(1, new ItemStack(Material.BREAD));
		run("createkit tank 0");
		assertTrue(run("kits list").contains("§fAvailable kits: §bpvp§f, §btank§f, §b"));
	}

	@Test
	public void deleteKitRemovesIt() throws Exception {
		makePvp("0");
		perm("kits.deletekit", "kits.list");
		assertTrue(run("deletekit pvp").contains("successfully remove the kit: §bpvp"));
		assertFalse(yml("kits.yml").contains("Kits.pvp"));
		assertTrue(run("kits list").contains("§cThere are no kits."));
	}

	@Test
	public void delayRefusesWithinItAcrossMonthsAndFreesAfterIt() throws Exception {
		makePvp("60");
		perm("kits.kit", "kits.pvp");
		run("kit pvp");
		String refused = run("kit pvp");
		// Right after a claim, 60 or 59 seconds remain depending on whether a second has ticked,
		// so both renderings are accepted.
		assertTrue(refused, refused.matches("(?s).*wait §b(1m 0s|59s) .*"));

		Calendar now = Calendar.getInstance();
		// Mililis is seconds within the month: the day of the month times 86400 plus the time of
		// day, e.g. the 3rd at 01:00:05 gives 3*86400+3600+5 = 262805.
		int seconds = now.get(Calendar.DATE) * 86400 + now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
		int month = now.get(Calendar.MONTH);
		int year = now.get(Calendar.YEAR);
		// A claim 61 seconds back is past the 60-second delay, and so is a claim at this same
		// moment a year earlier, so the year counts as well as the month.
		assertTrue(claimAfter(seconds - 61, month, year).contains(GOT));
		assertTrue(claimAfter(seconds, month, year - 1).contains(GOT));
		// A stored value 40 days into the month is later than any real moment, so it reads as a
		// claim still within the delay and is refused.
		assertTrue(claimAfter(40 * 86400, month, year).contains(WAIT));

		// Claimed in the last second of last month: the delay runs on across the change of month.
		Calendar start = Calendar.getInstance();
		start.set(year, month, 1, 0, 0, 0);
		// Seconds from the start of this month to now, plus one for a claim made in the last
		// second of the previous month.
		int sinceClaim = (int) (System.currentTimeMillis() / 1000 - start.getTimeInMillis() / 1000) + 1;
		start.add(Calendar.DATE, -1);
		// After stepping back one day, DATE is the last day of last month, and adding 86399 marks
		// its final second, e.g. the 30th gives 30*86400+86399 = 2678399.
		int lastSecond = start.get(Calendar.DATE) * 86400 + 86399;
		YamlConfiguration kits = yml("kits.yml");
		// A delay 60 seconds longer than the time since that claim must still refuse with about a
		// minute left; the one 60 seconds shorter set below must let the claim through.
		kits.set("Kits.pvp.Delay", sinceClaim + 60);
		save(kits, "kits.yml");
		refused = claimAfter(lastSecond, start.get(Calendar.MONTH), start.get(Calendar.YEAR));
		assertTrue(refused, refused.matches("(?s).*wait §b(1m 0s|59s) .*"));
		kits.set("Kits.pvp.Delay", sinceClaim - 60);
		save(kits, "kits.yml");
		assertTrue(claimAfter(lastSecond, start.get(Calendar.MONTH), start.get(Calendar.YEAR)).contains(GOT));
		// The claim just recorded would block this one, so only kits.bypassdelay lets it through.
		perm("kits.bypassdelay");
		assertTrue(run("kit pvp").contains(GOT));
	}

	/**
	 * Overwrites Steve's account as though pvp was last claimed at that second of the given month
	 * and year, then claims it again.
	 */
	private String claimAfter(int seconds, int month, int year) throws Exception {
		YamlConfiguration account = new YamlConfiguration();
		account.set("Kits.pvp.Mililis", seconds);
		account.set("Kits.pvp.Month", month);
		account.set("Kits.pvp.Year", year);
		save(account, "Accounts/Steve.yml");
		return run("kit pvp");
	}

	@Test
	public void kitGivenAgainGoesToFreeSlotsOrDropsWhatFindsNoRoom() throws Exception {
		makePvp("0");
		perm("kits.kit", "kits.pvp");
		run("kit pvp", "kit pvp");
		// On the second claim, slots 0 and 5 and the helmet are taken, so each item goes to the
		// first free slot in order: sword to 1, bread to 2, helmet to 3.
		assertEquals(Material.DIAMOND_SWORD, steve.getInventory().getItem(1).getType());
		assertEquals(Material.BREAD, steve.getInventory().getItem(2).getType());
		assertEquals(Material.IRON_HELMET, steve.getInventory().getItem(3).getType());
		assertEquals(Material.IRON_HELMET, steve.getInventory().getHelmet().getType());
		// Filling slots 4 to 35 leaves no room, so the third claim must report every item as
		// dropped, the bread with its data value and amount.
		for (int slot = 4; slot < 36; slot++) {
			steve.getInventory().setItem(slot, new ItemStack(Material.STONE));
		}
		String shown = run("kit pvp");
		assertTrue(shown, shown.contains("feet: DIAMOND_SWORD") && shown.contains("feet: BREAD:0 x16") && shown.contains("feet: IRON_HELMET"));
	}

	@Test
	public void delayIsCappedAndANonNumberIsZero() throws Exception {
		steve.getInventory().setItem(0, new ItemStack(Material.BREAD));
		perm("kits.createkit");
		run("createkit big 9999999", "createkit z abc");
		// 9999999 is capped at 2419200 seconds, which is 28 days (28*86400), and a delay that is
		// not a number is stored as 0.
		assertEquals(2419200, yml("kits.yml").getInt("Kits.big.Delay"));
		assertEquals(0, yml("kits.yml").getInt("Kits.z.Delay"));
	}

	@Test
	public void convertTimeNamesEachUnitWithATrailingSpace() {
		Methods methods = new Methods();
		// 3725 = 1*3600 + 2*60 + 5; zero hours and minutes are left out, seconds appear even when
		// zero, and a negative total gives an empty text.
		assertEquals("1h 2m 5s ", methods.convertTime(3725));
		assertEquals("1d 0s ", methods.convertTime(86400));
		assertEquals("0s ", methods.convertTime(0));
		assertEquals("", methods.convertTime(-1));
	}

	@Test
	public void createKitRefuses() throws Exception {
		steve.getInventory().setItem(0, new ItemStack(Material.BREAD));
		assertTrue(run("createkit pvp 60").contains(NO_PERMISSION));
		perm("kits.createkit");
		run("createkit pvp 60");
		assertTrue(run("createkit pvp 60").contains(EXISTS));
		// A missing delay gives the usage text rather than a kit.
		assertTrue(run("createkit x").contains("§b/createkit [name] [delay_in_seconds]"));
		steve.getInventory().clear();
		// An empty inventory is refused, and no kit entry is written.
		assertTrue(run("createkit y 5").contains("§cYour inventory is empty!"));
		assertNull(yml("kits.yml").get("Kits.y"));
	}

	@Test
	public void kitRefuses() throws Exception {
		makePvp("0");
		assertTrue(run("kit pvp").contains(NO_PERMISSION));
		perm("kits.kit");
		// Too few and too many arguments both give the usage text.
		assertTrue(run("kit").contains("§fUse: §b/kit [name]"));
		assertTrue(run("kit pvp tank").contains("§fUse: §b/kit [name]"));
		assertTrue(run("kit nope").contains(NO_KIT));
		// Beyond kits.kit, the per-kit node kits.pvp is needed, and a refused claim gives no
		// items.
		assertTrue(run("kit pvp").contains("§cYou don't have permission to get that kit."));
		assertNull(steve.getInventory().getItem(0));
	}

	@Test
	public void listAndDeleteRefuse() throws Exception {
		assertTrue(run("kits list").contains(NO_PERMISSION));
		assertTrue(run("deletekit pvp").contains(NO_PERMISSION));
		perm("kits.deletekit", "kits.list");
		assertTrue(run("kits list").contains("§cThere are no kits."));
		assertTrue(run("deletekit pvp").contains(NO_KIT));
		assertTrue(run("deletekit").contains("§fUse: §b/deletekit [name]"));
	}

	@Test
	public void consoleIsRefused() throws Exception {
		shown();
		// Each command, even the bare help, answers the console with exactly one refusal line.
		for (String command : new String[] {"createkit pvp 1", "kit pvp", "kits list", "deletekit pvp", "kits"}) {
			server.dispatchCommand(server.getConsoleSender(), command);
			assertEquals(CONSOLE + "\n", shown());
		}
	}
}
