/*
 * Base class for the plug-in tests. Before each test it deletes the plugins folder in the working
 * directory and boots a server that loads the plug-in from plugin.yml. The run method then types
 * console lines, and the helpers read players, their inventory slots, open menus and files. Every
 * server prints into one shared buffer, which run empties before each batch of lines.
 */
package de.valrotra.kffa;

import de.valrotra.kffa.commands.JoinQuitMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Before;

import standin.Console;
import standin.Server;

/**
 * Runs the stand-in server in target/server with the plug-in loaded from plugin.yml, and types
 * lines into its console.
 */
public abstract class ServerTest {

	/**
	 * This buffer is kept across restarts, so each new server prints into the same place.
	 */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	protected Server server;
	private Console console;

	@Before
	public void start() throws Exception {
		delete(new File("plugins"));
		restart();
	}

	/** A new server; the plug-in's class would load anew and read joinquit.yml again. */
	protected void restart() throws Exception {
		// This must come before load, because onEnable reads JOINQUIT from this static cfg.
		JoinQuitMessage.cfg = YamlConfiguration.loadConfiguration(JoinQuitMessage.file);
		server = new Server(new PrintStream(printed, true, "UTF-8"));
		server.load(getClass().getClassLoader(), getClass().getResourceAsStream("/plugin.yml"));
		console = new Console(server);
	}

	/** What the console printed for these lines. */
	protected String run(String... lines) throws IOException {
		printed.reset();
		for (String line : lines) {
			console.exec(line);
		}
		return printed.toString("UTF-8");
	}

	protected Player player(String name) {
		return server.players.get(name);
	}

	/**
	 * String.valueOf turns an empty slot into the text "null" instead of throwing.
	 */
	protected String slot(String name, int slot) {
		return String.valueOf(player(name).inventory.getItem(slot));
	}

	protected String open(String name, int slot) {
		return String.valueOf(player(name).openInventory.getItem(slot));
	}

	protected static String file(String path) throws IOException {
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Children are deleted first, because a folder only goes once it is empty. A missing path does
	 * nothing, since listFiles gives null and delete just returns false.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
