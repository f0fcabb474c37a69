// Stand-in for the Bukkit API (not served by Maven Central): only what this plugin and the stand-in server call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Loads a plugin jar (or a folder laid out like one) as a server does: reads its plugin.yml and
 * creates its main class. The plugin's own classes come from the jar even when the server's class
 * path holds a copy; the Bukkit API always comes from the server.
 */
public class PluginClassLoader extends URLClassLoader {
	final Server server;
	final PluginDescriptionFile description;
	final File dataFolder;
	private final JavaPlugin plugin;

	public PluginClassLoader(Server server, File file, File pluginsFolder) throws Exception {
		super(new URL[] { file.toURI().toURL() }, PluginClassLoader.class.getClassLoader());
		this.server = server;
		// A jar without plugin.yml gives a NullPointerException here; Bukkit reports the jar as
		// invalid.
		try (InputStream in = findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		dataFolder = new File(pluginsFolder, description.getName());
		plugin = loadClass(description.getMain()).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (name.startsWith("org.bukkit.")) {
			return super.loadClass(name, resolve);
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			if (c != null) {
				return c;
			}
			try {
				return findClass(name);
			} catch (ClassNotFoundException notInJar) {
				return super.loadClass(name, resolve);
			}
		}
	}
}
