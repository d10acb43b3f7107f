/*
 * Runs the plugin on the stub server and judges it only by what it logs to the Minecraft logger
 * and what it sends to fake players. Each test first calls start, which gives the server a fresh
 * data folder that answers the account and Spigot version lookups, then enables a new plugin
 * instance. resetConfig then deletes the config.yml that run wrote.
 */
package me.GarvoLin.AntiOfflineMode;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;

import me.GarvoLin.AntiOfflineMode.Utils.MessageManager;

import org.bukkit.event.player.AsyncPlayerPreLoginEvent.Result;
import org.junit.*;

import stubs.Server;
import stubs.Server.Person;

public class PluginTest {

	/**
	 * ALEX is Alex's UUID in these tests: logging in as Alex with it is allowed, and any other
	 * name using it is refused.
	 */
	static final String ALEX = "7a1a60c0-aa22-4afe-b361-8884333b2ed1", STEVE = "96e28cc2-5ecf-4e36-addf-37bb64ec2302";
	/**
	 * Must match where the JavaPlugin stub writes config.yml, which is plugins/ followed by the
	 * name in plugin.yml.
	 */
	static final Path config = Paths.get("plugins/AntiBungeeBypass/config.yml");
	static final Logger logger = Logger.getLogger("Minecraft");
	static final List<String> log = new ArrayList<>();

	// Spigot answers version for 15830.
	void start(String version) throws Exception {
		// Each call makes a new folder, so the copy never meets an existing accounts.txt; the
		// target folder must already exist.
		Path folder = Files.createTempDirectory(Paths.get("target"), "data");
		Files.copy(Paths.get("stubs/accounts.txt"), folder.resolve("accounts.txt"));
		// The stub server answers a Spigot query ending in =15830 with the second field, so
		// start("2.5") makes Spigot report 2.5.
		Files.write(folder.resolve("resources.txt"), ("15830 " + version).getBytes());
		Server.data = folder.toString();
		log.clear();
		// List.add returns true, so the filter records every message and still lets it through to
		// the console.
		logger.setFilter(record -> log.add(record.getMessage()));
		Server.start();
	}

	@After
	public void resetConfig() throws Exception {
		// Throws if no config.yml was written, which fails the test.
		Files.delete(config);
	}

	@Test
	public void startSetsUpOnlyWhenEnabled() throws Exception {
		start("2.5");
		assertTrue(Files.exists(config));
		assertEquals("A new update is available for Anti BungeeBypass!", log.get(1));
		Server.plugin.onDisable();
		assertEquals("AntiBungeeBypass has been disabled!", log.get(3));

		// The JavaPlugin stub copies the default config only when none exists, so this file
		// survives the restart.
		Files.write(config, "enabled: false".getBytes());
		start("2.5");
		Person steve = Server.login("Steve", ALEX, false);
		Server.command(steve, "abb");
		// A one-element list, so nothing else was logged, not even a refusal of Steve's login with
		// Alex's UUID.
		assertEquals("[Anti BungeeBypass is disabled! Players can now join via their own bungeecord server!]", log.toString());
		assertTrue(steve.messages.isEmpty());
	}

	@Test
	public void loginRefusesAnotherUuidAndTellsAdmins() throws Exception {
		start("2.1");
		Person alex = Server.login("Alex", ALEX, true);
		assertEquals(Result.ALLOWED, alex.login.getLoginResult());
		for (String name : new String[] {"Steve", "Nobody"}) {
			assertEquals("§cPlease join through the proxy, " + name + "!", Server.login(name, ALEX, false).login.getKickMessage());
			assertTrue(log.contains(name + " was refused: wrong UUID."));
			assertTrue(alex.messages.contains("§7[§6ABB§7] §c" + name + " §7was refused: wrong UUID."));
		}
		// There is no such folder, so reading accounts.txt throws and even Alex's own login must
		// be kicked with an error.
		Server.data = "missing";
		assertTrue(Server.login("Alex", ALEX, true).login.getKickMessage().startsWith("Something went wrong"));
	}

	@Test
	public void adminJoiningIsToldOfAnUpdate() throws Exception {
		start("2.5");
		assertEquals(2, Server.login("Alex", ALEX, true).messages.size());
		assertTrue(Server.login("Steve", STEVE, false).messages.isEmpty());
	}

	@Test
	public void updateSaysWhetherSpigotHasANewerVersion() throws Exception {
		for (String version : new String[] {"2.5", "2.1", "x"}) {
			start(version);
			Person steve = Server.login("Steve", STEVE, false);
			Server.command(steve, "abb update");
			// Only 2.5 counts as newer; 2.1 and the unparsable x both report up to date.
			assertTrue(steve.messages.get(0).contains("2.5".equals(version) ? "is available" : "is up to date"));
		}
	}

	@Test
	public void helpBareAndUnknownWordsShowHelp() throws Exception {
		start("2.1");
		Person steve = Server.login("Steve", STEVE, false);
		for (String line : new String[] {"abb help", "abb", "abb nonsense"}) {
			Server.command(steve, line);
		}
		// Each of the three lines must send the help exactly once, as a single message.
		assertEquals(Collections.nCopies(3, MessageManager.helpMessages()), steve.messages);
	}
}
