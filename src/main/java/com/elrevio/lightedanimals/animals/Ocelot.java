/*
 * Replaces an unnamed ocelot struck by lightning with the entity type named by OcelotChangesTo,
 * spawned at its spot and named in gold "LIGHTED OCELOT". It also cancels lightning damage to that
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

public class Ocelot implements Listener {

	private Main m;

	public Ocelot(Main m) {
		this.m = m;
	}

	@EventHandler
	public void onLightning(EntityDamageByEntityEvent e) {
		// The value is read and parsed on every damage-by-entity event. A name that is not an
		// EntityType constant makes valueOf throw, whichever entity was hit.
		if (e.getEntityType().equals(EntityType.valueOf(m.getConfig().getString("OcelotChangesTo").toUpperCase()))
				&& e.getDamager() instanceof LightningStrike) {
			e.setCancelled(true);
			return;
		}
		if (!e.getEntityType().equals(EntityType.OCELOT)) {
			return;
		}
		if (!(e.getDamager() instanceof LightningStrike)) {
			return;
		}
		if (e.getEntity().getCustomName() != null) {
			return;
		}
		// After removal, getEntityType still returns OCELOT, and the name below is built from it.
		e.getEntity().remove();
		Entity entity = e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(),
				EntityType.valueOf(m.getConfig().getString("OcelotChangesTo").toUpperCase()));
		entity.setCustomName(ChatColor.GOLD + "LIGHTED " + e.getEntityType());
	}
}
