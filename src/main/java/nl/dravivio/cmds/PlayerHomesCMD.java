/*
 * Answers the ph and playerhomes commands for players. With no arguments it prints a short menu,
 * "version" prints the version and author constants from PlayerHomes, and "help" lists the home
 * commands. The first argument is matched without regard to case. Any other first argument falls
 * through to the final return false.
 */
package nl.dravivio.cmds;

import nl.dravivio.configs.HomesData;
import nl.dravivio.playerhomes.PlayerHomes;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerHomesCMD implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		HomesData hd = HomesData.getInstance();
		if(!(sender instanceof Player)){
			sender.sendMessage("§cOnly players can use this command!");
			return true;
		}
		Player p = (Player)sender;
		// PlayerHomes registers this executor under both names, so either name lands here.
		if(cmd.getName().equalsIgnoreCase("playerhomes") || cmd.getName().equalsIgnoreCase("ph")){
			// This early return guards every args[0] read below against an empty array.
			if(args.length == 0){
				p.sendMessage("§7-- [§l§cPlayerHomes§7] --");
				p.sendMessage("§c/ph version §7- §cReturns the current version and author.");
				p.sendMessage("§c/ph help §7- §cReturns the current help page.");
				return true;
			}
			if(args[0].equalsIgnoreCase("version")){
				p.sendMessage("§cThis server is running version §7" + PlayerHomes.VERSION + "§c!");
				p.sendMessage("§cThis plugin is created by §7" + PlayerHomes.AUTHOR + "§c!");
				return true;
			}
			if(args[0].equalsIgnoreCase("help")){
				p.sendMessage("§7-- [§l§cPlayerHomes§7] --");
				p.sendMessage("§c/home §7- §cTeleport to your home location.");
				p.sendMessage("§c/delhome §7- §cRemove your home location.");
				p.sendMessage("§c/sethome §7- §cPlace your home location.");
				p.sendMessage("§7This plugin is created by §8§lBlockCrafter§7!");
				return true;
			}
			// Inside this block the command name is ph or playerhomes, which decides whether this
			// branch and the two after it match.
			if(cmd.getName().equalsIgnoreCase("home")){
				if(!hd.getHomesData().contains(p.getName())){
					p.sendMessage("§You've put no home location yet!");
					return true;
				} else {
					p.sendMessage("§cYou will be teleported to your home!");
					int x = hd.getHomesData().getInt(p.getName() + ".X");
					int y = hd.getHomesData().getInt(p.getName() + ".Y");
					int z = hd.getHomesData().getInt(p.getName() + ".Z");
					float pitch = hd.getHomesData().getInt(p.getName() + ".Pitch");
					float yaw = hd.getHomesData().getInt(p.getName() + ".Yaw");
					World w = Bukkit.getServer().getWorld(p.getWorld().getName());
					p.teleport(new Location(w, x, y, z, pitch, yaw));
					return true;
				}
			}
			if(cmd.getName().equalsIgnoreCase("delhome")){
				if(!hd.getHomesData().contains(p.getName())){
					p.sendMessage("§cYou've put no home location yet!");
					return true;
				}
				p.sendMessage("§cYour home location is now removed!");
				hd.getHomesData().set(p.getName(), null);
				hd.saveHomesData();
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
				hd.saveHomesData();
				p.sendMessage("Your new home location is put!");
				return true;
			}
		}
		// For example, "/ph foo" passes the version and help checks without a match and ends here,
		// so Bukkit shows the usage text.
		return false;
	}
}
