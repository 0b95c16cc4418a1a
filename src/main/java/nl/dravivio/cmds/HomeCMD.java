/*
 * Handles the home, delhome and sethome commands, keeping at most one home per player name in the
 * shared HomesData configuration. Each branch checks whether a section for the player's name
 * exists. Writes are saved to the file at once. sethome will not overwrite an existing home, so a
 * player must run delhome before setting a new one.
 */
package nl.dravivio.cmds;

import nl.dravivio.configs.HomesData;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HomeCMD implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		HomesData hd = HomesData.getInstance();
		// The cast below needs a Player. Returning true after refusing the console keeps Bukkit
		// from also printing the command's usage text.
		if(!(sender instanceof Player)){
			sender.sendMessage("§cOnly players can use this command!");
			return true;
		}
		Player p = (Player)sender;
		if(cmd.getName().equalsIgnoreCase("home")){
			// A player's home is the config section keyed by their name, holding X, Y, Z, Pitch,
			// Yaw and World.
			if(!hd.getHomesData().contains(p.getName())){
				p.sendMessage("§cYou've put no home location yet!");
				return true;
			} else {
				p.sendMessage("§aYou will be teleported to your home!");
				double x = hd.getHomesData().getDouble(p.getName() + ".X");
				double y = hd.getHomesData().getDouble(p.getName() + ".Y");
				double z = hd.getHomesData().getDouble(p.getName() + ".Z");
				// YAML keeps these as doubles, so they are read with getDouble and narrowed to the
				// float type Location expects.
				float pitch = (float)hd.getHomesData().getDouble(p.getName() + ".Pitch");
				float yaw = (float)hd.getHomesData().getDouble(p.getName() + ".Yaw");
				// A home saved without a world falls back to the world the player stands in now.
				World w = Bukkit.getServer().getWorld(hd.getHomesData().getString(p.getName() + ".World", p.getWorld().getName()));
				// The Location constructor takes yaw before pitch, so the order here is reversed
				// from the reads above.
				p.teleport(new Location(w, x, y, z, yaw, pitch));
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("delhome")){
			if(!hd.getHomesData().contains(p.getName())){
				p.sendMessage("§cYou've put no home location yet!");
				return true;
			}
			p.sendMessage("§aYour home location is now removed!");
			// Setting the name key to null drops the whole section with all six keys, so
			// contains() is false afterwards and sethome works again.
			hd.getHomesData().set(p.getName(), null);
			hd.saveHomesData();
			return true;
		}
		if(cmd.getName().equalsIgnoreCase("sethome")){
			if(hd.getHomesData().contains(p.getName())){
				p.sendMessage("§cYou've already put a home location!");
				return true;
			}
			hd.getHomesData().set(p.getName() + ".X", p.getLocation().getX());
			hd.getHomesData().set(p.getName() + ".Y", p.getLocation().getY());
			hd.getHomesData().set(p.getName() + ".Z", p.getLocation().getZ());
			hd.getHomesData().set(p.getName() + ".Pitch", p.getLocation().getPitch());
			hd.getHomesData().set(p.getName() + ".Yaw", p.getLocation().getYaw());
			hd.getHomesData().set(p.getName() + ".World", p.getWorld().getName());
			hd.saveHomesData();
			p.sendMessage("§aYour new home location is put!");
			return true;
		}
		// Reached only for a command name not handled above; Bukkit treats false as wrong usage.
		return false;
	}
}
