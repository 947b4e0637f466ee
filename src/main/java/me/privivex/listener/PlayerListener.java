/*
 * Greets each joining player with the config's Welcome entry, after ChatUtil.replaceBuilder
 * processes it with that player and the messages.
 */
package me.privivex.listener;

import me.privivex.welcomer.ChatUtil;
import me.privivex.welcomer.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Sends each joining player the Welcome text of config.yml.
 */
public class PlayerListener implements Listener {

	private Main main;
	
	public PlayerListener(Main main) {
		this.main = main;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		// The config is read on every join, so after a reload the next player gets the new text
		// without this listener being registered again.
		player.sendMessage(ChatUtil.replaceBuilder(player, this.main.getConfigFile().getString("Welcome"), this.main.getMessages()));
	}
}
