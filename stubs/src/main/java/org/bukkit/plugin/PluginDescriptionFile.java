// Bukkit API stand-in: PluginDescriptionFile, the keys of plugin.yml.
package org.bukkit.plugin;

import java.util.HashMap;

public class PluginDescriptionFile extends HashMap<String, Object> {

	public String getVersion() {
		return String.valueOf(get("version"));
	}
}
