// Stand-in for the Minecraft 1.8.8 server (Bukkit API): the 1.8 enchantments, by their Bukkit names.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public class Enchantment {
	private static final Map<String, Enchantment> byName = new HashMap<String, Enchantment>();
	static {
		for (String name : ("PROTECTION_ENVIRONMENTAL PROTECTION_FIRE PROTECTION_FALL PROTECTION_EXPLOSIONS "
				+ "PROTECTION_PROJECTILE OXYGEN WATER_WORKER THORNS DEPTH_STRIDER DAMAGE_ALL DAMAGE_UNDEAD "
				+ "DAMAGE_ARTHROPODS KNOCKBACK FIRE_ASPECT LOOT_BONUS_MOBS DIG_SPEED SILK_TOUCH DURABILITY "
				+ "LOOT_BONUS_BLOCKS ARROW_DAMAGE ARROW_KNOCKBACK ARROW_FIRE ARROW_INFINITE LUCK LURE").split(" ")) {
			byName.put(name, new Enchantment(name));
		}
	}
	private final String name;

	private Enchantment(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The enchantment of that name, or null if there is none. */
	public static Enchantment getByName(String name) {
		return byName.get(name);
	}

	@Override
	public String toString() {
		return name;
	}
}
