// Stand-in for the Minecraft 1.8.8 server (CraftBukkit v1_8_R3): loads the plug-in from its plugin.yml, keeps its commands and
// listeners, runs commands and hands events on. Everything it shows goes to one stream, a line each.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, PluginManager {
	private final PrintStream out;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			show("console", message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	public CraftServer(PrintStream out) {
		this.out = out;
	}

	public void show(String who, String text) {
		out.println("[" + who + "] " + text);
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/** Reads plugin.yml from the class path, creates its main class, declares its commands, enables it. */
	@SuppressWarnings("unchecked")
	public void loadPlugin() throws Exception {
		Map<String, Object> description;
		try (InputStream in = CraftServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		for (Map.Entry<String, Map<String, Object>> declared : ((Map<String, Map<String, Object>>) description.get("commands")).entrySet()) {
			PluginCommand command = new PluginCommand(declared.getKey());
			commands.put(declared.getKey().toLowerCase(), command);
			if (declared.getValue() != null && declared.getValue().get("aliases") != null) {
				for (Object alias : (List<Object>) declared.getValue().get("aliases")) {
					commands.put(alias.toString().toLowerCase(), command);
				}
			}
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this);
		plugin.onEnable();
		show("server", "Enabled " + description.get("name") + " " + description.get("version"));
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Finds the command by its first word, ignoring case, and runs it with the other words as arguments. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			show("server", "Unhandled exception executing command '" + commandLine + "'");
			e.printStackTrace(out);
			return true;
		}
	}

	/** Keeps each method of the listener, whatever its visibility, that is marked @EventHandler. */
	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				method.setAccessible(true);
				handlers.add(new Object[] {listener, method});
			}
		}
	}

	/** Calls each kept method whose parameter takes this event. */
	@Override
	public void callEvent(Event event) {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					show("server", "Could not pass " + event.getClass().getSimpleName() + " to " + handler[0].getClass().getName());
					(e.getCause() != null ? e.getCause() : e).printStackTrace(out);
				}
			}
		}
	}
}
