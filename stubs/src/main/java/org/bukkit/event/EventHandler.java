package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Bukkit's mark of an event method. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
