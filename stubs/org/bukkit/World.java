// Stand-in for the Bukkit API (not served by Maven Central): only what this plugin and the stand-in server call.
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LightningStrike;

public interface World {
	Entity spawnEntity(Location location, EntityType type);

	LightningStrike strikeLightning(Location location);
}
