/*
 * Loads the plug-in from args[0] and runs stdin lines until stop. Bukkit's getPluginManager
 * returns a separate manager, not the server.
 */
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit server: main loads a plug-in, then runs console lines. */
public class Bukkit {

	private static Bukkit server;
	private static final CommandSender console = new CommandSender("CONSOLE", true);
	private final Map<String, Player> players = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public static Bukkit getServer() {
		return server;
	}
	public static CommandSender getConsoleSender() {
		return console;
	}
	public Collection<Player> getOnlinePlayers() {
		return this.players.values();
	}
	public int getMaxPlayers() {
		return Integer.getInteger("max-players", 20);
	}
	public Bukkit getPluginManager() {
		return this;
	}
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listeners.add(listener);
	}

	public static void main(String[] args) throws Exception {
		server = new Bukkit();
		ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Bukkit.class.getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin)loader.loadClass((String)yml.get("main")).getConstructor().newInstance();
		plugin.init(new File("plugins", (String)yml.get("name")), ((Map<String, ?>)yml.get("commands")).keySet());
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		for(String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			String[] part = line.split(": /", 2);
			CommandSender sender = part.length == 2 ? server.players.get(part[0]) : console;
			String[] w = part[part.length - 1].split(" +");
			if(sender == null) {
				console.sendMessage(part[0] + " is not online.");
			}else if(sender == console && w[0].equals("join") && w.length > 1) {
				Player player = new Player(w[1], line.endsWith(" op"));
				server.players.put(w[1], player);
				for(Listener listener : server.listeners) {
					for(Method m : listener.getClass().getMethods()) {
						// Here every @EventHandler method gets the join event, unlike Bukkit,
						// which matches each handler to its event type.
						if(m.isAnnotationPresent(EventHandler.class)) {
							m.invoke(listener, new PlayerJoinEvent(player));
						}
					}
				}
			}else if(plugin.getCommand(w[0]) == null) {
				sender.sendMessage("Unknown command.");
			}else {
				plugin.getCommand(w[0]).execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
			}
		}
		plugin.onDisable();
	}
}
