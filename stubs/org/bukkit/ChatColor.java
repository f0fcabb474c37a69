// Stand-in for the Bukkit API (not served by Maven Central): only what this plugin and the stand-in server call.
package org.bukkit;

/**
 * Only GOLD here; Bukkit's ChatColor has every color code.
 */
public enum ChatColor {
	GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
