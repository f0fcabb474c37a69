/*
 * Replaces an unnamed cave spider struck by lightning with the type set under CaveSpiderChangesTo,
 * at the same location, named in gold "LIGHTED CAVE_SPIDER".
 */
package com.elrevio.lightedanimals.animals;

import com.elrevio.lightedanimals.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LightningStrike;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class CaveSpider implements Listener {

	private Main m;

	public CaveSpider(Main m) {
		this.m = m;
	}

	@EventHandler
	public void onLightning(EntityDamageByEntityEvent e) {
		// If CaveSpiderChangesTo is CAVE_SPIDER, this branch matches first for every lightning hit
		// on a cave spider. The strike is then cancelled and nothing is converted.
		if (e.getEntityType()
				.equals(EntityType.valueOf(m.getConfig().getString("CaveSpiderChangesTo").toUpperCase()))
				&& e.getDamager() instanceof LightningStrike) {
			e.setCancelled(true);
			return;
		}
		if (!e.getEntityType().equals(EntityType.CAVE_SPIDER)) {
			return;
		}
		if (!(e.getDamager() instanceof LightningStrike)) {
			return;
		}
		// The gold name given below makes the spawned entity fail this check, so it is converted
		// at most once.
		if (e.getEntity().getCustomName() != null) {
			return;
		}
		e.getEntity().remove();
		Entity entity = e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(),
				EntityType.valueOf(m.getConfig().getString("CaveSpiderChangesTo").toUpperCase()));
		entity.setCustomName(ChatColor.GOLD + "LIGHTED " + e.getEntityType());
	}
}
