package org.bukkit.event;

/** Stand-in for Bukkit's listener mark. */
public interface Listener {
}
