// Stand-in for the Minecraft server and its console, and for Mojang and Spigot, answered from files.
package stubs;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server extends URLStreamHandler {

	public static String data = "stubs";
	public static JavaPlugin plugin;

	public abstract static class Person implements Player {

		public final List<String> messages = new ArrayList<>();
		public AsyncPlayerPreLoginEvent login;
	}

	public static void start() throws Exception {
		if (plugin == null) {
			URL.setURLStreamHandlerFactory(protocol -> protocol.equals("https") ? new Server() : null);
		}
		Bukkit.listeners.clear();
		Map<?, ?> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
	}

	protected URLConnection openConnection(URL url) {
		return new URLConnection(url) {
			public void connect() {
			}

			public InputStream getInputStream() throws IOException {
				boolean mojang = url.getQuery() == null;
				String answer = "";
				for (String line : Files.readAllLines(Paths.get(data, mojang ? "accounts.txt" : "resources.txt"))) {
					String[] fields = line.split(" ");
					if (url.getFile().matches("(?i).*[/=]" + fields[0])) {
						answer = mojang ? "{\"id\":\"" + fields[1] + "\",\"name\":\"" + fields[0] + "\"}" : fields[1];
					}
				}
				return new ByteArrayInputStream(answer.getBytes());
			}
		};
	}

	public static Person login(String name, String uuid, boolean op) throws Exception {
		Person player = new Person() {
			public String getName() {
				return name;
			}

			public UUID getUniqueId() {
				return UUID.fromString(uuid);
			}

			public boolean hasPermission(String permission) {
				// Grants any permission to an op and none otherwise, whereas a real server checks
				// each permission.
				return op;
			}

			public void sendMessage(String message) {
				messages.add(message);
				System.out.println("[to " + name + "] " + message);
			}
		};
		player.login = new AsyncPlayerPreLoginEvent(name, player.getUniqueId());
		// Fired on the calling thread, whereas Bukkit fires this event off the main thread.
		fire(player.login);
		if (player.login.getLoginResult() == AsyncPlayerPreLoginEvent.Result.ALLOWED) {
			Bukkit.players.add(player);
			fire(new PlayerJoinEvent(player));
		} else {
			System.out.println(name + " was kicked: " + player.login.getKickMessage());
		}
		return player;
	}

	static void fire(Object event) throws Exception {
		for (Listener listener : Bukkit.listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Handlers run in registration order, with none of Bukkit's ordering by priority.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public static void command(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command != null && command.executor != null) {
			// The result is ignored, whereas Bukkit sends the command's usage text when it is
			// false.
			command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		start();
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop");) {
			String[] words = line.split(" ");
			if (words[0].equals("login")) {
				login(words[1], words[2], line.endsWith(" op"));
			} else {
				command(System.out::println, line);
			}
		}
		plugin.onDisable();
	}
}
