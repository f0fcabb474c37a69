/*
 * Replaces an unnamed rabbit hit by lightning with the type in RabbitChangesTo, spawned where the
 * rabbit stood and named in gold "LIGHTED RABBIT". It also cancels lightning damage to any entity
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

public class Rabbit implements Listener {

	private Main m;

	public Rabbit(Main m) {
		this.m = m;
	}

	@EventHandler
	public void onLightning(EntityDamageByEntityEvent e) {
		// This runs before the species test, so with CHICKEN configured, for example, every
		// chicken struck by lightning takes no damage.
		if (e.getEntityType().equals(EntityType.valueOf(m.getConfig().getString("RabbitChangesTo").toUpperCase()))
				&& e.getDamager() instanceof LightningStrike) {
			e.setCancelled(true);
			return;
		}
		if (!e.getEntityType().equals(EntityType.RABBIT)) {
			return;
		}
		if (!(e.getDamager() instanceof LightningStrike)) {
			return;
		}
		// Any custom name, including the gold one given to a replacement, makes this listener
		// ignore the entity.
		if (e.getEntity().getCustomName() != null) {
			return;
		}
		e.getEntity().remove();
		Entity entity = e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(),
				EntityType.valueOf(m.getConfig().getString("RabbitChangesTo").toUpperCase()));
		entity.setCustomName(ChatColor.GOLD + "LIGHTED " + e.getEntityType());
	}
}
