// Bukkit API stand-in: Plugin.
package org.bukkit.plugin;

public interface Plugin {
}
