// Stand-in for the Bukkit API's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
	/**
	 * Sections are plain nested maps, whereas Bukkit stores them as MemorySection objects.
	 */
	Map<String, Object> root = new LinkedHashMap<>();

	private Object get(String path){
		Object o = root;
		for(String key : path.split("\\.")){
			if(!(o instanceof Map)){
				return null;
			}
			o = ((Map<?, ?>)o).get(key);
		}
		return o;
	}
	public boolean contains(String path){
		return get(path) != null;
	}
	public int getInt(String path){
		return (int)getDouble(path);
	}
	public double getDouble(String path){
		Object o = get(path);
		return o instanceof Number ? ((Number)o).doubleValue() : 0;
	}
	public String getString(String path, String def){
		Object o = get(path);
		return o == null ? def : o.toString();
	}
	@SuppressWarnings("unchecked")
	public void set(String path, Object value){
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for(int i = 0; i < keys.length - 1; i++){
			Object o = section.get(keys[i]);
			if(!(o instanceof Map)){
				o = new LinkedHashMap<String, Object>();
				section.put(keys[i], o);
			}
			section = (Map<String, Object>)o;
		}
		String key = keys[keys.length - 1];
		if(value == null){
			section.remove(key);
		} else {
			section.put(key, value);
		}
	}
	public abstract void save(File file) throws IOException;
}
