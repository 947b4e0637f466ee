/*
 * A non-map top level is kept here and reads as null, where Bukkit rejects it as invalid.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** Stand-in for Bukkit's YAML configuration, read through SnakeYAML. */
public class YamlConfiguration {

	private Object root;

	public void load(File file) throws IOException, InvalidConfigurationException {
		try {
			this.root = new Yaml().load(Files.readString(file.toPath()));
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e);
		}
	}
	public String getString(String path) {
		Object value = this.root;
		for(String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>)value).get(key) : null;
		}
		return value == null ? null : value.toString();
	}
}
