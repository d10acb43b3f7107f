/*
 * Tells each joining player who holds ABB.admin about a newer plugin version, using the update
 * flag that Main sets once while enabling.
 */
package me.GarvoLin.AntiOfflineMode.Events;

import me.GarvoLin.AntiOfflineMode.Main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEv implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		if (p.hasPermission("ABB.admin") && Main.update==true) {
			p.sendMessage("§7A new version of §6Anti BungeeBypass §7is available!");
			p.sendMessage("§7Download it at: §6https://www.spigotmc.org/resources/anti-bungeebypass.15830/");
		}
	}
	
	
	
}
