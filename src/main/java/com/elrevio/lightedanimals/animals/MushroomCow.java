/*
 * Replaces an unnamed mushroom cow hit by lightning with the type in MushroomCowChangesTo, at the
 * same position, named in gold "LIGHTED MUSHROOM_COW". It also cancels lightning damage to
 * entities of that target type.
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

public class MushroomCow implements Listener {

	private Main m;

	public MushroomCow(Main m) {
		this.m = m;
	}

	@EventHandler
	public void onLightning(EntityDamageByEntityEvent e) {
		// If MushroomCowChangesTo is MUSHROOM_COW, every lightning hit on a mushroom cow is
		// cancelled here and the conversion below never runs.
		if (e.getEntityType().equals(EntityType.valueOf(m.getConfig().getString("MushroomCowChangesTo").toUpperCase()))
				&& e.getDamager() instanceof LightningStrike) {
			e.setCancelled(true);
			return;
		}
		if (!e.getEntityType().equals(EntityType.MUSHROOM_COW)) {
			return;
		}
		if (!(e.getDamager() instanceof LightningStrike)) {
			return;
		}
		// Skipping named entities keeps the gold-named replacement from being converted again by a
		// later strike.
		if (e.getEntity().getCustomName() != null) {
			return;
		}
		e.getEntity().remove();
		Entity entity = e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(),
				EntityType.valueOf(m.getConfig().getString("MushroomCowChangesTo").toUpperCase()));
		entity.setCustomName(ChatColor.GOLD + "LIGHTED " + e.getEntityType());
	}
}
