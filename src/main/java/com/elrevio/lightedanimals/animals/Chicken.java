/*
 * Replaces an unnamed chicken hit by lightning with the type in ChickenChangesTo, at the chicken's
 * location, and cancels lightning damage to entities of that type. The spawned entity is named in
 * gold "LIGHTED CHICKEN".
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

public class Chicken implements Listener {

	private Main m;

	public Chicken(Main m) {
		this.m = m;
	}

	@EventHandler
	public void onLightning(EntityDamageByEntityEvent e) {
		// The key's value is upper-cased before lookup, so "zombie" resolves to ZOMBIE. An unknown
		// name makes valueOf throw before any other check runs.
		if (e.getEntityType().equals(EntityType.valueOf(m.getConfig().getString("ChickenChangesTo").toUpperCase()))
				&& e.getDamager() instanceof LightningStrike) {
			e.setCancelled(true);
			return;
		}
		if (!e.getEntityType().equals(EntityType.CHICKEN)) {
			return;
		}
		if (!(e.getDamager() instanceof LightningStrike)) {
			return;
		}
		if (e.getEntity().getCustomName() != null) {
			return;
		}
		// The chicken is removed before the replacement spawns, and its world and location are
		// still read from the same event entity afterwards.
		e.getEntity().remove();
		Entity entity = e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(),
				EntityType.valueOf(m.getConfig().getString("ChickenChangesTo").toUpperCase()));
		entity.setCustomName(ChatColor.GOLD + "LIGHTED " + e.getEntityType());
	}
}
