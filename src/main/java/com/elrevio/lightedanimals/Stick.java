package com.elrevio.lightedanimals;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * The /stick command gives a player a stick; right-clicking a block with it calls lightning there,
 * which the mob listeners then turn into conversions.
 */
public class Stick implements CommandExecutor, Listener {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only a Player has an inventory to put the stick into.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Only players can use this command!");
			return true;
		}
		((Player) sender).getInventory().addItem(new ItemStack(Material.STICK));
		return true;
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		// getItem() is null for an empty hand, so it is tested before getType().
		if (e.getItem() == null || e.getItem().getType() != Material.STICK) {
			return;
		}
		// RIGHT_CLICK_BLOCK always comes with a clicked block, so this is not null.
		Block block = e.getClickedBlock();
		block.getWorld().strikeLightning(block.getLocation());
	}
}
