package ro.talterex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;

/**
 * Starts the stand-in server with the plug-in in an empty folder, and Steve with no permissions
 * and an empty inventory.
 */
public abstract class ServerTest {
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	protected CraftServer server;
	protected CraftPlayer steve;

	@Before
	public void startInEmptyFolder() throws Exception {
		delete(new File("plugins"));
		start();
	}

	/** Starts the server again, as after a restart: the plug-in reads messages.yml anew. */
	protected void start() throws Exception {
		server = new CraftServer(new PrintStream(output, true, "UTF-8"));
		server.loadPlugin();
		steve = new CraftPlayer(server, "Steve");
	}

	/** What the server has shown since the last call. */
	protected String shown() throws Exception {
		String text = output.toString("UTF-8");
		output.reset();
		return text;
	}

	/** Steve runs the commands; gives what the server showed meanwhile. */
	protected String run(String... commands) throws Exception {
		shown();
		for (String command : commands) {
			steve.performCommand(command);
		}
		return shown();
	}

	protected void perm(String... nodes) {
		steve.getPermissions().addAll(Arrays.asList(nodes));
	}

	/**
	 * Makes kit pvp with this delay from a sword named &cBlade with lore &7sharp and DAMAGE_ALL 2
	 * in slot 0, 16 bread in slot 5 and an iron helmet, then empties Steve's inventory.
	 */
	protected String makePvp(String delay) throws Exception {
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta meta = sword.getItemMeta();
		meta.setDisplayName("§cBlade");
		meta.setLore(Arrays.asList("§7sharp"));
		meta.addEnchant(Enchantment.getByName("DAMAGE_ALL"), 2, true);
		sword.setItemMeta(meta);
		steve.getInventory().setItem(0, sword);
		steve.getInventory().setItem(5, new ItemStack(Material.BREAD, 16));
		steve.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
		perm("kits.createkit");
		String shown = run("createkit pvp " + delay);
		steve.getPermissions().clear();
		steve.getInventory().clear();
		return shown;
	}

	protected static YamlConfiguration yml(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/KITS++", name));
	}

	protected static void save(YamlConfiguration config, String name) throws Exception {
		config.save(new File("plugins/KITS++", name));
	}

	private static void delete(File file) {
		File[] inside = file.listFiles();
		if (inside != null) {
			for (File each : inside) {
				delete(each);
			}
		}
		file.delete();
	}
}
