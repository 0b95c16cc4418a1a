/*
 * Drives the PlayerHomes plug-in end to end through ConsoleServer. Each test gets a fresh
 * temporary folder and server from start. It then types console lines with type and checks either
 * the captured console text or homesdata.yml as read back from disk. Two tests also change the
 * HomesData singleton directly.
 */
package nl.dravivio.playerhomes;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import nl.dravivio.configs.HomesData;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

class PlayerHomesTest {
	/**
	 * Reply when no home exists; the "[Steve] " prefix and the trailing newline come from
	 * ConsolePlayer.sendMessage, which uses println.
	 */
	static final String NO_HOME = "[Steve] §cYou've put no home location yet!\n";
	@TempDir
	File dir;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	ConsoleServer server;

	@BeforeEach
	void start() throws Exception {
		server = new ConsoleServer(dir, new PrintStream(out, true, StandardCharsets.UTF_8));
		server.load(getClass().getClassLoader());
	}
	String type(String... lines){
		// Clears earlier output, such as tp echoes, so the returned string holds only what these
		// lines printed.
		out.reset();
		for(String line : lines){
			server.dispatch(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}
	FileConfiguration file(){
		// Reads the file afresh, so it shows what was saved to disk rather than the plug-in's
		// in-memory data.
		return YamlConfiguration.loadConfiguration(new File(dir, "plugins/PlayerHomes/homesdata.yml"));
	}

	@Test
	void enableCreatesHomesData(){
		assertTrue(new File(dir, "plugins/PlayerHomes/homesdata.yml").isFile());
	}
	@Test
	void sethomeSavesOneHomeAtOnce(){
		type("tp Steve 10.7 70 -5.2 90 30");
		assertEquals("[Steve] §aYour new home location is put!\n", type("Steve /sethome"));
		assertEquals(-5.2, file().getDouble("Steve.Z"));
		assertEquals("[Steve] §cYou've already put a home location!\n", type("Steve /sethome"));
	}
	@Test
	void homeTeleportsBack(){
		assertEquals(NO_HOME, type("Steve /home"));
		// The last tp has an eighth word that moves Steve to the nether world, so /home must also
		// restore the world named world.
		type("tp Steve 10.7 70 -5.2 90 30", "Steve /sethome", "tp Steve 0 0 0 0 0 nether");
		assertEquals("[Steve] §aYou will be teleported to your home!\nSteve teleported to world 10.7 70.0 -5.2 90.0 30.0\n", type("Steve /home"));
	}
	@Test
	void delhomeRemovesTheHome(){
		assertEquals(NO_HOME, type("Steve /delhome"));
		type("Steve /sethome", "Alex /sethome");
		assertEquals("[Steve] §aYour home location is now removed!\n", type("Steve /delhome"));
		assertFalse(file().contains("Steve"));
		assertTrue(file().contains("Alex"));
		assertEquals("[Steve] §aYour new home location is put!\n", type("Steve /sethome"));
	}
	@Test
	void phListsCommands(){
		String list = type("Steve /ph");
		assertTrue(list.contains("§c/ph version") && list.contains("§c/ph help"));
		assertEquals(list, type("Steve /playerhomes"));
	}
	@Test
	void phVersion(){
		// The mixed case is deliberate: dispatch lowercases only the command name, so matching
		// Version is left to the plug-in.
		String s = type("Steve /ph Version");
		assertTrue(s.contains("version §71.0.0") && s.contains("by §7BlockCrafter"));
	}
	@Test
	void phHelp(){
		String s = type("Steve /ph help");
		assertTrue(s.contains("§c/home ") && s.contains("§c/delhome ") && s.contains("§c/sethome "));
	}
	@Test
	void phUnknownShowsUsage(){
		// This is the usage text PluginCommand.execute sends when the executor returns false, with
		// <command> replaced by the typed label.
		assertEquals("[Steve] /playerhomes [version|help]\n", type("Steve /playerhomes bogus"));
	}
	@Test
	void stopSavesAndRestartFindsHomes() throws Exception {
		type("tp Steve 10 70 -5", "Steve /sethome");
		// This is changed only in memory, so finding it in the file after stop shows that
		// onDisable saved the data.
		HomesData.getInstance().getHomesData().set("Alex.X", 3);
		server.run(new StringReader("stop"));
		assertEquals(3, file().getInt("Alex.X"));
		// A second server is started over the same folder; the tp gave no yaw or pitch, so both
		// stay 0.0.
		start();
		assertTrue(type("Steve /home").endsWith("Steve teleported to world 10.0 70.0 -5.0 0.0 0.0\n"));
	}
	@Test
	void reloadDropsUnsavedChanges(){
		type("Steve /sethome");
		HomesData hd = HomesData.getInstance();
		// Steve is removed in memory only; reloadHomesData rereads the file that /sethome already
		// wrote.
		hd.getHomesData().set("Steve", null);
		hd.reloadHomesData();
		assertTrue(hd.getHomesData().contains("Steve.X"));
	}
}
