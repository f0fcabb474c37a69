/*
 * Replaces an unnamed enderman struck by lightning with the entity type named by
 * EndermanChangesTo, spawned at its location and named in gold "LIGHTED ENDERMAN". It also cancels
 * lightning damage to that target type.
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

public class Enderman implements Listener {

	private Main m;

	public Enderman(Main m) {
		this.m = m;
	}

	@EventHandler
	public void onLightning(EntityDamageByEntityEvent e) {
		// The target type is read from the config on every damage event, so a config value that is
		// not an EntityType name makes valueOf throw for any entity damaged by another.
		if (e.getEntityType().equals(EntityType.valueOf(m.getConfig().getString("EndermanChangesTo").toUpperCase()))
				&& e.getDamager() instanceof LightningStrike) {
			e.setCancelled(true);
			return;
		}
		if (!e.getEntityType().equals(EntityType.ENDERMAN)) {
			return;
		}
		if (!(e.getDamager() instanceof LightningStrike)) {
			return;
		}
		if (e.getEntity().getCustomName() != null) {
			return;
		}
		// getEntityType below still returns ENDERMAN after removal, which produces the "LIGHTED
		// ENDERMAN" name.
		e.getEntity().remove();
		Entity entity = e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(),
				EntityType.valueOf(m.getConfig().getString("EndermanChangesTo").toUpperCase()));
		entity.setCustomName(ChatColor.GOLD + "LIGHTED " + e.getEntityType());
	}
}
