/*
 * Handles the welcomer command, whose only action is reloading the config and messages YAML files.
 * Console and other non-player senders skip the permission check, while players need
 * welcomer.reload before anything else runs. A reload sends the Reloading message, reloads config
 * and then messages, and sends the Reload message. Every path returns true, so Bukkit never prints
 * its own usage text.
 */
package me.privivex.command;

import java.io.IOException;

import me.privivex.file.YamlFile;
import me.privivex.welcomer.ChatUtil;
import me.privivex.welcomer.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;

public class ChatCommand implements CommandExecutor {

	/**
	 * References copied from Main at construction, so reload is called on the same objects Main
	 * hands out.
	 */
	private YamlFile config;
	private YamlFile messages;
	
	public ChatCommand(Main main) {
		this.config = main.getConfigFile();
		this.messages = main.getMessages();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Keys looked up in the messages file, not message text.
		String noperms = "Message.No_Permission";
		String argsinv = "Message.Args_Not_Found";
		String reloading = "Message.Reloading";
		String reloaded = "Message.Reload";
		if(!(sender instanceof Player)) {
			if(args.length == 0) {
				sender.sendMessage(ChatUtil.color("&eCommand '/" + command.getName() + "' help:"));
				sender.sendMessage(ChatUtil.color("     &e/" + command.getName() + " reload" + " &7- Reloads Welcomer"));
				return true;
			}
			if(args.length == 1) {
				if(args[0].equalsIgnoreCase("reload")) {
					// Read before the reload, so this text comes from the previously loaded
					// messages.
					sender.sendMessage(ChatUtil.replaceBuilder(sender, this.messages.getString(reloading), this.messages));
					try {
						// Config reloads first; if it throws, messages is not reloaded and the
						// Reload message is not sent.
						this.config.reload();
						this.messages.reload();
						// Read after the reload, so an edited Reload message takes effect at once.
						sender.sendMessage(ChatUtil.replaceBuilder(sender, this.messages.getString(reloaded), this.messages));
					} catch (IOException | InvalidConfigurationException e) {
						sender.sendMessage(ChatUtil.color("&b[&aWelcomer&b] &cAn error has occurred! Files could be uploaded."));
						e.printStackTrace();
					}
				}
			}else {
				sender.sendMessage(ChatUtil.replaceBuilder(sender, this.messages.getString(argsinv), this.messages));
			}
			return true;
		}
		Player player = (Player)sender;
		// Checked before the arguments, so players without the permission do not see the help text
		// either.
		if(!player.hasPermission("welcomer.reload")) {
			player.sendMessage(ChatUtil.replaceBuilder(player, this.messages.getString(noperms), this.messages));
			return true;
		}
		if(args.length == 0) {
			player.sendMessage(ChatUtil.color("&eCommand '/" + command.getName() + "' help:"));
			player.sendMessage(ChatUtil.color("     &e/" + command.getName() + " reload" + " &7- Reloads Welcomer"));
			return true;
		}else {
			if(args.length == 1) {
				if(args[0].equalsIgnoreCase("reload")) {
					player.sendMessage(ChatUtil.replaceBuilder(player, this.messages.getString(reloading), this.messages));
					try {
						this.config.reload();
						this.messages.reload();
						player.sendMessage(ChatUtil.replaceBuilder(player, this.messages.getString(reloaded), this.messages));
					} catch (IOException e) {
						player.sendMessage(ChatUtil.color("&b[&aWelcomer&b] &cAn error has occurred! Files could be uploaded."));
						e.printStackTrace();
					} catch (InvalidConfigurationException e) {
						player.sendMessage(ChatUtil.color("&b[&aWelcomer&b] &cAn error has occurred! Files could be uploaded."));
						e.printStackTrace();
					}
				}
			}else {
				player.sendMessage(ChatUtil.replaceBuilder(player, this.messages.getString(argsinv), this.messages));
			}
		}
		return true;
	}

}
