/*
 * Replaces an unnamed guardian struck by lightning with the entity type named by
 * GuardianChangesTo, at the guardian's location, named in gold "LIGHTED GUARDIAN". It also cancels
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

public class Guardian implements Listener {

	private Main m;

	public Guardian(Main m) {
		this.m = m;
	}

	@EventHandler
	public void onLightning(EntityDamageByEntityEvent e) {
		// If GuardianChangesTo is GUARDIAN, this branch matches first on every lightning hit on a
		// guardian, so the damage is cancelled and no conversion happens.
		if (e.getEntityType().equals(EntityType.valueOf(m.getConfig().getString("GuardianChangesTo").toUpperCase()))
				&& e.getDamager() instanceof LightningStrike) {
			e.setCancelled(true);
			return;
		}
		if (!e.getEntityType().equals(EntityType.GUARDIAN)) {
			return;
		}
		if (!(e.getDamager() instanceof LightningStrike)) {
			return;
		}
		// Named entities are skipped, so neither a conversion result nor a named guardian is ever
		// replaced.
		if (e.getEntity().getCustomName() != null) {
			return;
		}
		e.getEntity().remove();
		Entity entity = e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(),
				EntityType.valueOf(m.getConfig().getString("GuardianChangesTo").toUpperCase()));
		entity.setCustomName(ChatColor.GOLD + "LIGHTED " + e.getEntityType());
	}
}
