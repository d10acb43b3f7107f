// Bukkit API stand-in: Bukkit, with the listeners and online players.
package org.bukkit;

import java.util.*;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	public static final List<Listener> listeners = new ArrayList<>();
	public static final List<Player> players = new ArrayList<>();

	public static PluginManager getPluginManager() {
		// Ignores the plugin; Bukkit refuses listeners from a disabled plugin.
		return (listener, plugin) -> listeners.add(listener);
	}

	public static Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return players;
	}
}
