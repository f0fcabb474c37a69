/*
 * Replaces an unnamed endermite hit by lightning with the type set under EndermiteChangesTo,
 * spawned at the same spot and named in gold "LIGHTED ENDERMITE". It also cancels lightning damage
 * to entities of that target type.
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

public class Endermite implements Listener {

	private Main m;

	public Endermite(Main m) {
		this.m = m;
	}

	@EventHandler
	public void onLightning(EntityDamageByEntityEvent e) {
		// This runs before the species check, so for example with ZOMBIE configured, every zombie
		// hit by lightning takes no damage.
		if (e.getEntityType().equals(EntityType.valueOf(m.getConfig().getString("EndermiteChangesTo").toUpperCase()))
				&& e.getDamager() instanceof LightningStrike) {
			e.setCancelled(true);
			return;
		}
		if (!e.getEntityType().equals(EntityType.ENDERMITE)) {
			return;
		}
		if (!(e.getDamager() instanceof LightningStrike)) {
			return;
		}
		// The spawned replacement carries a custom name, so this check stops a second strike from
		// converting it again.
		if (e.getEntity().getCustomName() != null) {
			return;
		}
		e.getEntity().remove();
		Entity entity = e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(),
				EntityType.valueOf(m.getConfig().getString("EndermiteChangesTo").toUpperCase()));
		entity.setCustomName(ChatColor.GOLD + "LIGHTED " + e.getEntityType());
	}
}
