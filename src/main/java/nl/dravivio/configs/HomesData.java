/*
 * Holds the one YAML configuration that stores every player's home, kept in homesdata.yml in the
 * plugin's data folder. setup must run before the other methods, since they use the file and
 * configuration it assigns.
 */
package nl.dravivio.configs;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class HomesData {
	private HomesData(){}
	/**
	 * A single instance is created eagerly and shared by the plugin class and both command
	 * executors.
	 */
	static HomesData instance = new HomesData();
	public static HomesData getInstance(){
		return instance;
	}
	Plugin p;
	FileConfiguration homesdata;
	File hdfile;
	
	public void setup(Plugin p){
		hdfile = new File(p.getDataFolder(), "homesdata.yml");
		// The folder must exist before createNewFile can create the file inside it.
		p.getDataFolder().mkdirs();
		if(!hdfile.exists()){
			try {
				hdfile.createNewFile();
			} catch(IOException e) {
				Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not create homesdata.yml!");
			}
		}
		homesdata = YamlConfiguration.loadConfiguration(hdfile);
	}
	public FileConfiguration getHomesData(){
		return homesdata;
	}
	public void saveHomesData(){
		try {
			homesdata.save(hdfile);
		} catch(IOException e) {
			Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not save homesdata.yml!");
		}
	}
	public void reloadHomesData(){
		// This replaces the in-memory data, so unsaved changes are lost.
		homesdata = YamlConfiguration.loadConfiguration(hdfile);
	}
}
