// Stand-in for the Bukkit API (not served by Maven Central): only what this plugin and the stand-in server call.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	/** Whether saving copies the defaults into the file: never, as this stand-in saves no configuration. */
	public boolean copyDefaults() {
		return false;
	}
}
