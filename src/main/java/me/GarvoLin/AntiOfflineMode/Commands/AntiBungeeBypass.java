/*
 * Handles the abb command: the update argument compares the version reported by AutoUpdater with
 * this plugin's own version and tells the sender the result, while help, any other argument or no
 * argument sends the help text from MessageManager.
 */
package me.GarvoLin.AntiOfflineMode.Commands;

import me.GarvoLin.AntiOfflineMode.Main.Main;
import me.GarvoLin.AntiOfflineMode.Utils.AutoUpdater;
import me.GarvoLin.AntiOfflineMode.Utils.MessageManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class AntiBungeeBypass implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String name, String[] args) {
		
		// The command name is checked again here, so any other command routed to this executor
		// does nothing but still returns true.
		if (cmd.getName().equalsIgnoreCase("abb")) {
			
			if (args.length > 0) {
			if (args[0].equalsIgnoreCase("update") || args[0].equalsIgnoreCase("help")) {
				
				if (args[0].equalsIgnoreCase("update")) {
					// Both versions are compared as decimal numbers, so the plugin's own version
					// must parse as a double; for example, a remote 1.3 against a local 1.2
					// reports a new version.
					if (AutoUpdater.getSpigotVersion() > Double.parseDouble(Main.pl.getDescription().getVersion())) {
						sender.sendMessage("§7A new version of §6Anti BungeeBypass §7is available!");
						sender.sendMessage("§7Download it at: §6https://www.spigotmc.org/resources/anti-bungeebypass.15830/");
					} else {
						sender.sendMessage(Main.prefix+"This version of Anti BungeeBypass is up to date!");
					}
				}
				
				if (args[0].equalsIgnoreCase("help")) {
					sender.sendMessage(MessageManager.helpMessages());
				}
				
			} else {
				sender.sendMessage(MessageManager.helpMessages());
			}
			} else {
				sender.sendMessage(MessageManager.helpMessages());
			}
			
		}
		
		// Returning true in every case means Bukkit never prints the command's usage text.
		return true;
	}

}
