// Stands in for Bukkit's Server; main starts it, as the README tells.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final Map<String, Player> players = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();

	public Player getPlayerExact(String name) {
		return players.get(name);
	}

	/**
	 * Exact name lookup here; Bukkit's getPlayer also matches a name prefix, ignoring case.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static class PluginManager {
		private final List<Listener> listeners = new ArrayList<>();

		/**
		 * The plugin argument is ignored; Bukkit records handlers per plugin.
		 */
		public void registerEvents(Listener listener, JavaPlugin plugin) {
			listeners.add(listener);
		}

		/**
		 * Calls each matching annotated handler in listing order, unlike Bukkit, which orders them
		 * by priority.
		 */
		public void callEvent(Object event) throws Exception {
			for (Listener listener : listeners)
				for (Method method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
						method.invoke(listener, event);
		}
	}

	public static void main(String[] args) throws Exception {
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main")).getDeclaredConstructor().newInstance();
		Server server = new Server();
		plugin.init(server, new File(args[0], yml.getString("name")));
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.split(" ");
			CommandSender sender = server.getPlayer(words[0]);
			if (words[0].equals("join"))
				server.players.put(words[1], new Player(words[1], words.length > 2));
			else if (words[0].equals("quit"))
				server.players.remove(words[1]);
			else {
				if (sender != null) {
					line = line.substring(words[0].length() + 1);
					server.pluginManager.callEvent(new PlayerCommandPreprocessEvent((Player) sender, line));
					words = line.substring(1).split(" ");
				} else
					sender = System.out::println;
				if (yml.contains("commands." + words[0]))
					plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		plugin.onDisable();
	}
}
