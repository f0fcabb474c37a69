/*
 * Replaces an unnamed bat hit by lightning with the entity type named by the BatChangesTo config
 * key, spawned where the bat stood. The new entity is named in gold "LIGHTED BAT", because
 * getEntityType still reports the removed bat.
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

public class Bat implements Listener {

	private Main m;

	public Bat(Main m) {
		this.m = m;
	}

	@EventHandler
	public void onLightning(EntityDamageByEntityEvent e) {
		// This runs before the species test, so lightning damage to any entity of the target type
		// is cancelled. A name that is not an EntityType constant makes valueOf throw
		// IllegalArgumentException.
		if (e.getEntityType().equals(EntityType.valueOf(m.getConfig().getString("BatChangesTo").toUpperCase()))
				&& e.getDamager() instanceof LightningStrike) {
			e.setCancelled(true);
			return;
		}
		if (!e.getEntityType().equals(EntityType.BAT)) {
			return;
		}
		if (!(e.getDamager() instanceof LightningStrike)) {
			return;
		}
		// Named entities are skipped, and that includes earlier conversions.
		if (e.getEntity().getCustomName() != null) {
			return;
		}
		e.getEntity().remove();
		Entity entity = e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(),
				EntityType.valueOf(m.getConfig().getString("BatChangesTo").toUpperCase()));
		entity.setCustomName(ChatColor.GOLD + "LIGHTED " + e.getEntityType());
	}
}
