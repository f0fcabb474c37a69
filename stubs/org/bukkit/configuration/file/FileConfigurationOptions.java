// Stand-in for the Bukkit API (not served by Maven Central): only what this plugin and the stand-in server call.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	/** Sets whether saving copies the defaults into the file; unkept, as this stand-in saves no configuration. */
	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
