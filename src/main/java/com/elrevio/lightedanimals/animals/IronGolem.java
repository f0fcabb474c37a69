/*
 * Replaces an unnamed iron golem struck by lightning with the entity type named by
 * IronGolemChangesTo, spawned at its location and named in gold "LIGHTED IRON_GOLEM". It also
 * cancels lightning damage to that target type.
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

public class IronGolem implements Listener {

	private Main m;

	public IronGolem(Main m) {
		this.m = m;
	}

	@EventHandler
	public void onLightning(EntityDamageByEntityEvent e) {
		// This comes before the species test, so the newly spawned entity and every other entity
		// of the target type are spared lightning damage.
		if (e.getEntityType().equals(EntityType.valueOf(m.getConfig().getString("IronGolemChangesTo").toUpperCase()))
				&& e.getDamager() instanceof LightningStrike) {
			e.setCancelled(true);
			return;
		}
		if (!e.getEntityType().equals(EntityType.IRON_GOLEM)) {
			return;
		}
		if (!(e.getDamager() instanceof LightningStrike)) {
			return;
		}
		// A custom name, such as the gold one set below, makes the entity ineligible, so a
		// conversion happens at most once.
		if (e.getEntity().getCustomName() != null) {
			return;
		}
		e.getEntity().remove();
		Entity entity = e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(),
				EntityType.valueOf(m.getConfig().getString("IronGolemChangesTo").toUpperCase()));
		entity.setCustomName(ChatColor.GOLD + "LIGHTED " + e.getEntityType());
	}
}
