// Stand-in for the Bukkit API's ChatColor.
package org.bukkit;

public enum ChatColor {
	RED;

	@Override
	public String toString(){
		return "§c";
	}
}
