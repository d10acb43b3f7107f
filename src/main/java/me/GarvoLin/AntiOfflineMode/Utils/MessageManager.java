/*
 * Builds the /abb help text, using § colour codes and newline-separated lines.
 */
package me.GarvoLin.AntiOfflineMode.Utils;

public class MessageManager {

	public static String helpMessages() {
		
		return "§7§m*------§7{§6Anti BungeeBypass§7}§7§m------*\n§6/abb update §e: check if a new update is available.\n§6/abb help §e: shows this message.\n§7§m*-----------------------------*";
	}
	
}
