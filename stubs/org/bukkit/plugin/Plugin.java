// Stand-in for the Bukkit API (not served by Maven Central): only what this plugin and the stand-in server call.
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin {
	String getName();

	Logger getLogger();
}
