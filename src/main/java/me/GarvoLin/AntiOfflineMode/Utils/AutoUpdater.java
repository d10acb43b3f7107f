package me.GarvoLin.AntiOfflineMode.Utils;

import java.io.IOException;
import java.net.URL;

import org.apache.commons.io.IOUtils;

public class AutoUpdater {

	// The newest version on Spigot, or 0 when it can't be read.
	public static double getSpigotVersion() {
		try {
			return Double.parseDouble(IOUtils.toString(new URL("https://api.spigotmc.org/legacy/update.php?resource=15830")));
		} catch (IOException | NumberFormatException ex) {
			return 0;
		}
	}

}
