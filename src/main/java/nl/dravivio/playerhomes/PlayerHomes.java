/*
 * Registers the command executors and loads the homes file when the plugin is enabled, then writes
 * the file again when the plugin is disabled.
 */
package nl.dravivio.playerhomes;

import nl.dravivio.cmds.HomeCMD;
import nl.dravivio.cmds.PlayerHomesCMD;
import nl.dravivio.configs.HomesData;

import org.bukkit.plugin.java.JavaPlugin;

public class PlayerHomes extends JavaPlugin {
	public static final String VERSION = "1.0.0";
	public static final String AUTHOR = "BlockCrafter";
	public static HomesData hd = HomesData.getInstance();
	
	@Override
	public void onEnable(){
		// Each command gets its own executor instance; they keep no state and share data only
		// through HomesData.
		this.getCommand("ph").setExecutor(new PlayerHomesCMD());
		this.getCommand("playerhomes").setExecutor(new PlayerHomesCMD());
		this.getCommand("home").setExecutor(new HomeCMD());
		this.getCommand("delhome").setExecutor(new HomeCMD());
		this.getCommand("sethome").setExecutor(new HomeCMD());
		hd.setup(this);
		// Saving right after setup writes the freshly loaded data back to homesdata.yml.
		hd.saveHomesData();
	}
	@Override
	public void onDisable(){
		hd.saveHomesData();
	}
}
