package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's player. */
public class Player extends CommandSender {
	public Player(String name, boolean op) {
		super(name, op);
	}
}
