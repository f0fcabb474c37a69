/*
 * Replaces an unnamed horse hit by lightning with the type in HorseChangesTo, spawned where it
 * stood and named in gold "LIGHTED HORSE". It also cancels lightning damage to any entity of that
 * target type.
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

public class Horse implements Listener {

	private Main m;

	public Horse(Main m) {
		this.m = m;
	}

	@EventHandler
	public void onLightning(EntityDamageByEntityEvent e) {
		// The lookup upper-cases the value, so "pig" matches PIG. An unknown name makes valueOf
		// throw IllegalArgumentException before any other check runs.
		if (e.getEntityType().equals(EntityType.valueOf(m.getConfig().getString("HorseChangesTo").toUpperCase()))
				&& e.getDamager() instanceof LightningStrike) {
			e.setCancelled(true);
			return;
		}
		if (!e.getEntityType().equals(EntityType.HORSE)) {
			return;
		}
		if (!(e.getDamager() instanceof LightningStrike)) {
			return;
		}
		if (e.getEntity().getCustomName() != null) {
			return;
		}
		// The horse is removed first, and its world and location are still read from the event
		// entity afterwards to place the replacement.
		e.getEntity().remove();
		Entity entity = e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(),
				EntityType.valueOf(m.getConfig().getString("HorseChangesTo").toUpperCase()));
		entity.setCustomName(ChatColor.GOLD + "LIGHTED " + e.getEntityType());
	}
}
