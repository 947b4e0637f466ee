package org.bukkit.configuration;

/** Stand-in for Bukkit's error for invalid YAML. */
public class InvalidConfigurationException extends Exception {
	public InvalidConfigurationException(Throwable cause) {
		super(cause);
	}
}
