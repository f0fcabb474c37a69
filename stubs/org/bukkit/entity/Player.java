// Stand-in for the Bukkit API (not served by Maven Central): only what this plugin and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends Entity, CommandSender {
	PlayerInventory getInventory();
}
