// Bukkit API stand-in: JavaPlugin; config.yml lives in plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

	private final PluginDescriptionFile description = new Yaml().loadAs(getClass().getResourceAsStream("/plugin.yml"), PluginDescriptionFile.class);
	private final File config = new File("plugins/" + description.get("name"), "config.yml");
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public void onEnable() {
	}

	public void onDisable() {
	}

	public void saveDefaultConfig() {
		try {
			if (!config.exists()) {
				config.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		try {
			// Reads the file anew on every call and throws when it is missing, while Bukkit caches
			// the config and falls back to the defaults.
			return new Yaml().loadAs(new FileInputStream(config), FileConfiguration.class);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public PluginCommand getCommand(String name) {
		return ((Map<?, ?>) description.get("commands")).containsKey(name) ? commands.computeIfAbsent(name, PluginCommand::new) : null;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}
}
