// Bukkit API stand-in: AsyncPlayerPreLoginEvent.
package org.bukkit.event.player;

import java.util.UUID;

public class AsyncPlayerPreLoginEvent {

	public enum Result {
		ALLOWED, KICK_OTHER
	}

	private final String name;
	private final UUID uniqueId;
	private Result result = Result.ALLOWED;
	/**
	 * Stays null until disallow is called, whereas Bukkit starts with an empty message.
	 */
	private String message;

	public AsyncPlayerPreLoginEvent(String who, UUID id) {
		name = who;
		uniqueId = id;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}

	public Result getLoginResult() {
		return result;
	}

	public String getKickMessage() {
		return message;
	}
}
