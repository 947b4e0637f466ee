/*
 * In this stub saveResource skips an existing file silently, where Bukkit logs a warning.
 */
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.command.Command;

/** Stand-in for Bukkit's plug-in base class. */
public abstract class JavaPlugin {

	private File dataFolder;
	private final Map<String, Command> commands = new HashMap<>();

	public void init(File dataFolder, Set<String> commands) {
		this.dataFolder = dataFolder;
		for(String name : commands) {
			this.commands.put(name, new Command(name));
		}
	}
	public void onEnable() {
	}
	public void onDisable() {
	}
	public Command getCommand(String name) {
		return this.commands.get(name);
	}
	public File getDataFolder() {
		return this.dataFolder;
	}
	public void saveResource(String path, boolean replace) throws IOException {
		File file = new File(this.dataFolder, path);
		if(replace || !file.exists()) {
			file.getParentFile().mkdirs();
			try(InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}
}
