// Bukkit API stand-in: Player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

/**
 * Declares only three of the many methods of Bukkit's Player.
 */
public interface Player extends CommandSender {

	String getName();

	UUID getUniqueId();

	boolean hasPermission(String name);
}
