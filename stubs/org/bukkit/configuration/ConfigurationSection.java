// Stand-in for the Minecraft 1.8.8 server (Bukkit API): a section of a configuration, read and written by dotted paths.
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {

	/** The keys of this section, in file order; the plug-in asks for the direct ones only. */
	Set<String> getKeys(boolean deep);

	boolean contains(String path);

	Object get(String path);

	String getString(String path);

	int getInt(String path);

	boolean getBoolean(String path);

	void set(String path, Object value);

	ConfigurationSection getConfigurationSection(String path);
}
