// Stand-in for the Bukkit API (not served by Maven Central): only what this plugin and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
	EntityType getType();

	Location getLocation();

	World getWorld();

	String getCustomName();

	void setCustomName(String name);

	void remove();
}
