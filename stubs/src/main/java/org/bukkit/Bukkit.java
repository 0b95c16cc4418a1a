// Stand-in for the Bukkit API's Bukkit class.
package org.bukkit;

public final class Bukkit {
	private static Server server;

	public static Server getServer(){
		return server;
	}
	public static void setServer(Server server){
		Bukkit.server = server;
	}
}
