// Bukkit API stand-in: PlayerJoinEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent {

	private final Player player;

	/**
	 * Bukkit's constructor also takes a join message.
	 */
	public PlayerJoinEvent(Player who) {
		player = who;
	}

	public Player getPlayer() {
		return player;
	}
}
