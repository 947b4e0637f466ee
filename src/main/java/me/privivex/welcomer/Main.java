/*
 * Plugin entry point. onEnable loads the two YAML files, then registers the listener and the
 * command executor, both given this plugin so they can reach the files through the getters. If
 * loading fails, it logs the error and registers nothing. onDisable only sends a console message.
 */
package me.privivex.welcomer;

import java.io.IOException;

import me.privivex.command.ChatCommand;
import me.privivex.file.YamlFile;
import me.privivex.listener.PlayerListener;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	private YamlFile config;
	private YamlFile messages;
	
	@Override
	public void onEnable() {
		// Sent before the files load, so it appears even when loading then fails.
		Bukkit.getConsoleSender().sendMessage(ChatUtil.color("&b[&aWelcomer&b] &aThe plugin and files have been uploaded successfully."));
		// Files
		try {
			// Must run before ChatCommand below copies these references. If loading throws, nothing
			// is registered.
			this.config = new YamlFile(this, "config");
			this.messages = new YamlFile(this, "messages");
		} catch (IOException | InvalidConfigurationException e) {
			Bukkit.getConsoleSender().sendMessage(ChatUtil.color("&b[&aWelcomer&b] &cAn error has occurred! Files could be uploaded."));
			e.printStackTrace();
			// If only messages failed, config stays loaded but messages stays null.
			return;
		}
		// Listener
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
		// Commands
		getCommand("welcomer").setExecutor(new ChatCommand(this));
	}
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(ChatUtil.color("&b[&aWelcomer&b] &aThe plugin and files have been saved."));
	}
	
	/**
	 * Both getters return null until onEnable has loaded the files.
	 */
	public YamlFile getConfigFile() {
		return this.config;
	}
	public YamlFile getMessages() {
		return this.messages;
	}
}
