/*
 * Replaces an unnamed sheep struck by lightning with the entity type named by SheepChangesTo, at
 * the sheep's location, named in gold "LIGHTED SHEEP". It also cancels lightning damage to that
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

public class Sheep implements Listener {

	private Main m;

	public Sheep(Main m) {
		this.m = m;
	}

	@EventHandler
	public void onLightning(EntityDamageByEntityEvent e) {
		// If SheepChangesTo is SHEEP, this branch matches first for every lightning hit on a
		// sheep, so the damage is cancelled and nothing is converted.
		if (e.getEntityType().equals(EntityType.valueOf(m.getConfig().getString("SheepChangesTo").toUpperCase()))
				&& e.getDamager() instanceof LightningStrike) {
			e.setCancelled(true);
			return;
		}
		if (!e.getEntityType().equals(EntityType.SHEEP)) {
			return;
		}
		if (!(e.getDamager() instanceof LightningStrike)) {
			return;
		}
		// Named entities are left unchanged, so a converted entity is never converted a second
		// time.
		if (e.getEntity().getCustomName() != null) {
			return;
		}
		e.getEntity().remove();
		Entity entity = e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(),
				EntityType.valueOf(m.getConfig().getString("SheepChangesTo").toUpperCase()));
		entity.setCustomName(ChatColor.GOLD + "LIGHTED " + e.getEntityType());
	}
}
