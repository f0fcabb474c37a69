// Stand-in for the Bukkit API (not served by Maven Central): only what this plugin and the stand-in server call.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
	/** Stores the items in free slots; returns those that did not fit, by their argument index. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
