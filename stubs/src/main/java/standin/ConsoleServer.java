// Stand-in for a Minecraft server: loads plug-ins and takes player commands from the console.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server {
	private final File folder;
	private final PrintStream out;
	private final Logger logger = Logger.getLogger("Server");
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public ConsoleServer(File folder, PrintStream out){
		this.folder = folder;
		this.out = out;
		// Each new server replaces the last one here; the real Bukkit.setServer throws once a
		// server is set.
		Bukkit.setServer(this);
	}
	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(new File("."), new PrintStream(System.out, true, StandardCharsets.UTF_8));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for(File jar : jars == null ? new File[0] : jars){
			server.load(new URLClassLoader(new URL[]{jar.toURI().toURL()}, ConsoleServer.class.getClassLoader()));
		}
		server.run(new InputStreamReader(System.in));
	}
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> yml;
		try(InputStream in = loader.getResourceAsStream("plugin.yml")){
			yml = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin)loader.loadClass((String)yml.get("main")).getDeclaredConstructor().newInstance();
		Map<String, PluginCommand> own = new HashMap<>();
		((Map<String, Map<String, String>>)yml.get("commands")).forEach((name, c) -> own.put(name, new PluginCommand(name, c.get("usage"))));
		commands.putAll(own);
		plugin.init(new File(folder, "plugins/" + yml.get("name")), own);
		plugin.onEnable();
		plugins.add(plugin);
		logger.info("Enabled " + yml.get("name"));
	}
	public void run(Reader console) throws IOException {
		BufferedReader in = new BufferedReader(console);
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");){
			dispatch(line);
		}
		for(JavaPlugin plugin : plugins){
			plugin.onDisable();
		}
	}
	public void dispatch(String line){
		String[] w = line.trim().split(" +");
		if(w[0].equals("tp") && w.length > 4){
			Player p = player(w[1]);
			Location l = p.getLocation();
			float yaw = w.length > 6 ? Float.parseFloat(w[5]) : l.getYaw();
			float pitch = w.length > 6 ? Float.parseFloat(w[6]) : l.getPitch();
			p.teleport(new Location(w.length > 7 ? getWorld(w[7]) : l.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), yaw, pitch));
			return;
		}
		PluginCommand c = w.length > 1 && w[1].startsWith("/") ? commands.get(w[1].substring(1).toLowerCase()) : null;
		if(c == null){
			out.println("Unknown command");
		} else {
			c.execute(player(w[0]), w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
		}
	}
	private Player player(String name){
		return players.computeIfAbsent(name, ConsolePlayer::new);
	}
	@Override
	public World getWorld(String name){
		// Any name gives a world here; Bukkit's getWorld returns null when no world has that name.
		return () -> name;
	}
	@Override
	public Logger getLogger(){
		return logger;
	}

	private class ConsolePlayer implements Player {
		private final String name;
		private Location location = new Location(() -> "world", 0, 64, 0, 0, 0);

		ConsolePlayer(String name){
			this.name = name;
		}
		@Override
		public String getName(){
			return name;
		}
		@Override
		public void sendMessage(String message){
			out.println("[" + name + "] " + message);
		}
		@Override
		public World getWorld(){
			return location.getWorld();
		}
		@Override
		public Location getLocation(){
			return location;
		}
		@Override
		public boolean teleport(Location l){
			location = l;
			out.println(name + " teleported to " + l.getWorld().getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ() + " " + l.getYaw() + " " + l.getPitch());
			return true;
		}
	}
}
