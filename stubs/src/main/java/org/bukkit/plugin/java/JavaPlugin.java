// Stand-in for the Bukkit API's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private File dataFolder;
	private Map<String, PluginCommand> commands;

	public void init(File dataFolder, Map<String, PluginCommand> commands){
		this.dataFolder = dataFolder;
		this.commands = commands;
	}
	@Override
	public File getDataFolder(){
		return dataFolder;
	}
	public PluginCommand getCommand(String name){
		// The lookup uses the exact name; Bukkit's getCommand lowercases the name first.
		return commands.get(name);
	}
}
