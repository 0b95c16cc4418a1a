// Stand-in for the Bukkit API's Server.
package org.bukkit;

import java.util.logging.Logger;

public interface Server {
	World getWorld(String name);
	Logger getLogger();
}
