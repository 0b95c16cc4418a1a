// Stand-in for the Bukkit API's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file){
		YamlConfiguration c = new YamlConfiguration();
		try(Reader r = Files.newBufferedReader(file.toPath())){
			Map<String, Object> m = new Yaml().load(r);
			if(m != null){
				c.root = m;
			}
		} catch(IOException e){
			// A missing file gives an empty configuration.
		}
		return c;
	}
	@Override
	public void save(File file) throws IOException {
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// No parent folders are created, unlike Bukkit's save.
		try(Writer w = Files.newBufferedWriter(file.toPath())){
			new Yaml(o).dump(root, w);
		}
	}
}
