package org.bukkit.command;

/** Stand-in for Bukkit's command sender; an op holds every permission. */
public class CommandSender {

	private final String name;
	private final boolean op;

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}
	public String getName() {
		return this.name;
	}
	public void sendMessage(String message) {
		System.out.println("[" + this.name + "] " + message);
	}
	public boolean hasPermission(String permission) {
		return this.op;
	}
}
