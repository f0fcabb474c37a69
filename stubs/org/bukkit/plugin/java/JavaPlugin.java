// Stand-in for the Bukkit API (not served by Maven Central): only what this plugin and the stand-in server call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * A plugin's main class. As on a server, the server, the description and the data folder are set
 * before the subclass's field initializers run.
 */
public abstract class JavaPlugin implements Plugin {
	private final PluginClassLoader loader;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Logger logger;
	private final File configFile;
	private FileConfiguration config;

	public JavaPlugin() {
		loader = (PluginClassLoader) getClass().getClassLoader();
		for (String name : loader.description.getCommands().keySet()) {
			commands.put(name, new PluginCommand());
		}
		logger = new Logger(getName(), null) {
		};
		logger.setParent(getServer().getLogger());
		configFile = new File(loader.dataFolder, "config.yml");
	}

	public Server getServer() {
		return loader.server;
	}

	public PluginDescriptionFile getDescription() {
		return loader.description;
	}

	@Override
	public String getName() {
		return loader.description.getName();
	}

	public Logger getLogger() {
		return logger;
	}

	/** The command that plugin.yml declares under this name, or null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	/** The data folder's config.yml, with the jar's config.yml as its defaults; loaded once. */
	public FileConfiguration getConfig() {
		if (config == null) {
			try {
				// A malformed file throws here, where Bukkit logs it and uses an empty
				// configuration.
				config = new FileConfiguration(configFile.exists() ? configFile.toURI().toURL() : null,
						loader.findResource("config.yml")) {
				};
			} catch (MalformedURLException e) {
				throw new IllegalStateException(e);
			}
		}
		return config;
	}

	/** Writes the jar's config.yml to the data folder, only when no config.yml is there. */
	public void saveDefaultConfig() {
		if (configFile.exists()) {
			return;
		}
		loader.dataFolder.mkdirs();
		// A jar without config.yml gives a NullPointerException here; Bukkit throws
		// IllegalArgumentException.
		try (InputStream in = loader.findResource("config.yml").openStream()) {
			Files.copy(in, configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
