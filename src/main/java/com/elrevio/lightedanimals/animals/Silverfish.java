/*
 * Replaces a silverfish struck by lightning with the mob type named by SilverfishChangesTo, and
 * cancels lightning damage to every mob of that target type.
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

public class Silverfish implements Listener {

    private Main plugin;

    public Silverfish(Main plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void onLightning(EntityDamageByEntityEvent e){
        // Lightning does not hurt the type this mob turns into
        if (e.getEntityType().equals(EntityType.valueOf(plugin.getConfig().getString("SilverfishChangesTo").toUpperCase()))) {
            if (e.getDamager() instanceof LightningStrike) {
                e.setCancelled(true);
                return;
            }
        }
        if (!e.getEntityType().equals(EntityType.SILVERFISH)){
            return;
        }
        if (!(e.getDamager() instanceof LightningStrike)){
            return;
        }
        // Any custom name, including the one this handler gives its spawns, leaves the mob
        // unchanged.
        if (e.getEntity().getCustomName() != null){
            return;
        }
        e.getEntity().remove();
        Entity entity = e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.valueOf(plugin.getConfig().getString("SilverfishChangesTo").toUpperCase()));
        // getEntityType() still reports the removed mob, so the gold tag reads "LIGHTED
        // SILVERFISH".
        entity.setCustomName(ChatColor.GOLD + "LIGHTED " + e.getEntityType());
    }
}
