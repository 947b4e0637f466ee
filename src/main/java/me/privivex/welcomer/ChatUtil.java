/*
 * Shared text helpers for every message the plugin sends. replaceBuilder fills in placeholders,
 * then translates '&' colour codes through color.
 */
package me.privivex.welcomer;

import java.util.ArrayList;
import java.util.List;

import me.privivex.file.YamlFile;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatUtil {
	
	public static String color(String message) {
		return ChatColor.translateAlternateColorCodes('&', message);
	}
	/**
	 * %prefix% is handled first, so placeholders inside the prefix text are filled in by the later
	 * passes. %player% is replaced only for Player senders, so console output keeps it literally.
	 * Example: "%online%/%max%" with 3 online and a limit of 20 becomes "3/20". A null message
	 * throws NullPointerException at contains.
	 */
	public static String replaceBuilder(CommandSender sender, String message, YamlFile file) {
		List<String> list = new ArrayList<>();
		list.add("%prefix%");
		list.add("%player%");
		list.add("%online%");
		list.add("%max%");
		for(String string : list) {
			// The match is case-sensitive, so "%Player%" is left unchanged.
			if(message.contains(string)) {
				if(string.equalsIgnoreCase("%prefix%")) {
					message = message.replace(string, file.getString("Message.Prefix"));
					continue;
				}
				if(sender instanceof Player) {
					if(string.equalsIgnoreCase("%player%")) {
						message = message.replace(string, sender.getName());
						continue;
					}
				}
				if(string.equalsIgnoreCase("%online%")) {
					message = message.replace(string, String.valueOf(Bukkit.getServer().getOnlinePlayers().size()));
					continue;
				}
				if(string.equalsIgnoreCase("%max%")) {
					message = message.replace(string, String.valueOf(Bukkit.getServer().getMaxPlayers()));
					continue;
				}
			}
		}
		return color(message);
	}
}
