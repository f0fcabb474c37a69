// Stand-in for the Bukkit API (not served by Maven Central): only what this plugin and the stand-in server call.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

public interface Block {
	World getWorld();

	Location getLocation();
}
