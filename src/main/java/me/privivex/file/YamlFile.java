/*
 * Keeps one YAML file of the plug-in's data folder loaded. The constructor writes the bundled
 * default only if no file exists, then loads it, and reload rereads the disk.
 */
package me.privivex.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * NAME.yml in the plug-in's data folder, copied there from the jar when it is missing.
 */
public class YamlFile {

	private File file;
	private YamlConfiguration yaml = new YamlConfiguration();
	
	public YamlFile(JavaPlugin plugin, String name) throws IOException, InvalidConfigurationException {
		name += ".yml";
		plugin.saveResource(name, false);
		this.file = new File(plugin.getDataFolder(), name);
		// Loading here means a malformed file makes construction fail with
		// InvalidConfigurationException rather than give a wrapper that reads nulls.
		reload();
	}
	
	public String getString(String path) {
		return this.yaml.getString(path);
	}
	public void reload() throws IOException, InvalidConfigurationException {
		this.yaml.load(this.file);
	}
}
