/*
 * Replaces an unnamed creeper hit by lightning with the type in CreeperChangesTo, spawned at the
 * same place and named in gold "LIGHTED CREEPER". It also cancels lightning damage to any entity
 * of that target type.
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

public class Creeper implements Listener {

	private Main m;

	public Creeper(Main m) {
		this.m = m;
	}

	@EventHandler
	public void onLightning(EntityDamageByEntityEvent e) {
		// If CreeperChangesTo is CREEPER, every lightning hit on a creeper is cancelled here, and
		// the conversion below is never reached.
		if (e.getEntityType().equals(EntityType.valueOf(m.getConfig().getString("CreeperChangesTo").toUpperCase()))
				&& e.getDamager() instanceof LightningStrike) {
			e.setCancelled(true);
			return;
		}
		if (!e.getEntityType().equals(EntityType.CREEPER)) {
			return;
		}
		if (!(e.getDamager() instanceof LightningStrike)) {
			return;
		}
		// Entities with any custom name are skipped, so the gold-named result of a conversion is
		// never converted again.
		if (e.getEntity().getCustomName() != null) {
			return;
		}
		e.getEntity().remove();
		Entity entity = e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(),
				EntityType.valueOf(m.getConfig().getString("CreeperChangesTo").toUpperCase()));
		entity.setCustomName(ChatColor.GOLD + "LIGHTED " + e.getEntityType());
	}
}
