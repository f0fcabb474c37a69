// Stand-in for the Bukkit API (not served by Maven Central): only what this plugin and the stand-in server call.
package org.bukkit.entity;

public enum EntityType {
	BAT, BLAZE, CAVE_SPIDER, CHICKEN, COW, CREEPER, ENDERMAN, ENDERMITE, GUARDIAN, HORSE, IRON_GOLEM,
	MAGMA_CUBE, MUSHROOM_COW, OCELOT, PIG_ZOMBIE, RABBIT, SHEEP, SILVERFISH, SKELETON, SLIME, SNOWMAN,
	SPIDER, SQUID, WITCH, WOLF, ZOMBIE, LIGHTNING, PLAYER
}
