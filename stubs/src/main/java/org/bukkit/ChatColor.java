// Stands in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	AQUA, GOLD, GREEN, LIGHT_PURPLE, RESET;

	public String toString() {
		return "\u00a7" + "b6adr".charAt(ordinal());
	}
}
