/*
 * Checks each pre-login against Mojang's public profile API while Main.enabled is true. It fetches
 * the profile for the joining name, reads its "id", and compares that with the server's UUID for
 * the player, with hyphens removed. A missing id or a mismatch refuses the login and reports it to
 * the console and to online players holding ABB.admin. A failed fetch or parse also refuses the
 * login.
 */
package me.GarvoLin.AntiOfflineMode.Events;

import java.io.IOException;
import java.net.URL;

import me.GarvoLin.AntiOfflineMode.Main.Main;

import org.apache.commons.io.IOUtils;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.ParseException;

public class LoginEv implements Listener {
	
	@EventHandler
	public void onLogin(AsyncPlayerPreLoginEvent e) {
		String name = e.getName();
		
		if (Main.enabled==true) {
		
		try {
			// The event fires off the main thread, so this blocking HTTP read does not stall the
			// server tick.
			String json = IOUtils.toString(new URL("https://api.mojang.com/users/profiles/minecraft/" + name) );
	        String uuid = null;
	        if (json != null && !json.trim().isEmpty()) {
	        	Object parsed = JSONValue.parseWithException(json);
	        	if (parsed instanceof JSONObject) {
	        		Object id = ((JSONObject) parsed).get("id");
	        		if (id != null) {
	        			uuid = id.toString();
	        		}
	        	}
	        }
	        Bukkit.getLogger().info("Site uuid: " + uuid);
	        Bukkit.getLogger().info("Server uuid: " + e.getUniqueId().toString().replace("-", ""));
	        
	        // A null uuid covers an empty body or one without an id, so names unknown to Mojang
	        // are refused as well.
	        if (uuid == null || !(uuid.equals(e.getUniqueId().toString().replace("-", "")))) {
	        	e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, playerMessage(Main.kick, name));
	    		
	    		Bukkit.getLogger().info(playerMessage(Main.console, name));
	    		
	    		
	    		for (Player ps : Bukkit.getOnlinePlayers()) {
	    			if (ps.hasPermission("ABB.admin")) {
	    				ps.sendMessage(Main.prefix+playerMessage(Main.admins, name));
	    			}
	    		}
	            
	            }
		} catch(IOException | ParseException ex ) {
			ex.printStackTrace();
			e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, "Something went wrong while checking your UUID, please try again later!");
		}
		}
		
		
	}
	
	
	/**
	 * Replaces every %player% with the name, e.g. "%player% kicked" with Steve gives "Steve
	 * kicked".
	 */
	public static String playerMessage(String msg, String name) {
		if (msg.contains("%player%")) {
			return msg.replace("%player%", name);
		}
		
		return msg;
	}

}
