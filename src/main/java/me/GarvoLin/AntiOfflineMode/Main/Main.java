/*
 * Plugin entry point: on enable it writes the default config if none exists, and only when the
 * enabled key is true does it register the login and join listeners and the abb command, load the
 * message strings, and check for an update. The static fields below are what the listeners and the
 * command read, so they hold config values only after onEnable has run with enabled set.
 */
package me.GarvoLin.AntiOfflineMode.Main;

import me.GarvoLin.AntiOfflineMode.Commands.AntiBungeeBypass;
import me.GarvoLin.AntiOfflineMode.Events.JoinEv;
import me.GarvoLin.AntiOfflineMode.Events.LoginEv;
import me.GarvoLin.AntiOfflineMode.Utils.AutoUpdater;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Set during onEnable and cleared on disable; the command reads the plugin version through it.
	 */
	public static Main pl;
	
	public static boolean enabled = false;
	public static boolean update = false;
	public static String prefix;
	public static String kick;
	public static String admins;
	public static String console;
	
	
	@Override
	public void onEnable() {
		
		this.saveDefaultConfig();
		
		if (this.getConfig().getBoolean("enabled")==true) {
		
		enabled = true;
		
		Bukkit.getPluginManager().registerEvents(new LoginEv(), this);
		Bukkit.getPluginManager().registerEvents(new JoinEv(), this);
		this.getCommand("abb").setExecutor(new AntiBungeeBypass());
		
		Bukkit.getLogger().info("AntiBungeeBypass has been enabled!");
		// Turns & colour codes into the section sign Minecraft uses; each of these keys must be
		// present, because replace is called on the returned string.
		prefix = this.getConfig().getString("prefix").replace("&", "§");
		kick = this.getConfig().getString("kick").replace("&", "§");
		admins = this.getConfig().getString("admins").replace("&", "§");
		console = this.getConfig().getString("console").replace("&", "§");
		
		pl = this;
		
		
		// update is set only here, so JoinEv's notice reflects the version state at startup.
		if (AutoUpdater.getSpigotVersion() > Double.parseDouble(this.getDescription().getVersion())) {
			Bukkit.getLogger().info("A new update is available for Anti BungeeBypass!");
			Bukkit.getLogger().info("Download it at: https://www.spigotmc.org/resources/anti-bungeebypass.15830/");
			update = true;
		} else {
			Bukkit.getLogger().info("Anti BungeeBypass is up to date!");
		}
		
		} else {
			Bukkit.getLogger().warning("Anti BungeeBypass is disabled! Players can now join via their own bungeecord server!");
		}
		
	}
	
	@Override
	public void onDisable() {
		Bukkit.getLogger().info("AntiBungeeBypass has been disabled!");
		pl = null;
	}
	
}
