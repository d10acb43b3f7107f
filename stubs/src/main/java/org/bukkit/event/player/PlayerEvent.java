// Bukkit API stand-in: PlayerEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {

	private final Player player;

	public PlayerEvent(Player who) {
		player = who;
	}

	public Player getPlayer() {
		return player;
	}
}
