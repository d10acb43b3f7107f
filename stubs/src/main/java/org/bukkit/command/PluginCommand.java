// Bukkit API stand-in: PluginCommand.
package org.bukkit.command;

public class PluginCommand extends Command {

	public CommandExecutor executor;

	public PluginCommand(String name) {
		this.name = name;
	}

	/**
	 * Stores null as given; Bukkit uses the owning plugin instead.
	 */
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
