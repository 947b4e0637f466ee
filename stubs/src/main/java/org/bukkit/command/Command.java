package org.bukkit.command;

/** Stand-in for Bukkit's command; sends the usage unless an executor returns true. */
public class Command {

	private final String name;
	private CommandExecutor executor;

	public Command(String name) {
		this.name = name;
	}
	public String getName() {
		return this.name;
	}
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
	public void execute(CommandSender sender, String label, String[] args) {
		if(this.executor == null || !this.executor.onCommand(sender, this, label, args)) {
			sender.sendMessage("/" + label);
		}
	}
}
