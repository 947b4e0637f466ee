/*
 * Runs the whole plug-in on the stub server. Each test deletes both YAML files, starts the server
 * on the classes folder, types console lines and checks the captured output with colours stripped.
 * System.in and System.out are swapped globally, so tests must not run in parallel.
 */
package me.privivex.welcomer;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.*;
import java.nio.file.*;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

/** Runs the plug-in on the stand-in server. */
public class MainTest {

	/**
	 * Must match the data folder that the stub builds from plugin.yml's name.
	 */
	private static final Path DIR = Path.of("plugins/Welcomer");
	
	/** Writes text into file once enabled, types the lines; returns the output without colours. */
	private static String run(String file, String text, String... lines) throws Exception {
		Files.deleteIfExists(DIR.resolve("config.yml"));
		Files.deleteIfExists(DIR.resolve("messages.yml"));
		// The file is written on the first read, which comes after onEnable has saved the
		// defaults, so the text overwrites them and welcomer reload then picks it up.
		System.setIn(new InputStream() {
			InputStream in;
			
			public int read() throws IOException {
				if(this.in == null) {
					if(file != null) {
						Files.writeString(DIR.resolve(file), text);
					}
					// When the input runs out, the server loop ends just as a stop line would end
					// it.
					this.in = new ByteArrayInputStream(String.join("\n", lines).getBytes());
				}
				return this.in.read();
			}
		});
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Bukkit.main(new String[] {"classes"});
		} finally {
			System.setOut(console);
		}
		return ChatColor.stripColor(out.toString("UTF-8"));
	}
	
	@Test
	public void enableAndStop() throws Exception {
		String out = run(null, null, "stop");
		assertTrue(out.contains("successfully.") && out.endsWith("saved.\n") && Files.exists(DIR.resolve("messages.yml")));
	}
	
	@Test
	public void help() throws Exception {
		assertTrue(run(null, null, "welcomer").contains("help:\n[CONSOLE]      /welcomer reload"));
	}
	
	@Test
	public void reload() throws Exception {
		assertTrue(run("messages.yml", "Message: {Prefix: '[New]', Reload: '%prefix% %player%'}", "welcomer reload").contains("Reloading...\n[CONSOLE] [New] %player%\n"));
		// A malformed file must come back as an error message, not as an exception thrown out of
		// the command.
		assertTrue(run("config.yml", "Welcome: [", "welcomer reload").contains("Reloading...\n[CONSOLE] [Welcomer] An error"));
	}
	
	@Test
	public void argsNotFound() throws Exception {
		assertTrue(run(null, null, "welcomer foo", "welcomer a b").contains("successfully.\n[CONSOLE] [Welcomer] Unknown arguments.\n[CONSOLE]"));
	}
	
	@Test
	public void player() throws Exception {
		String out = run(null, null, "join Steve", "join Op op", "Steve: /welcomer", "Op: /welcomer", "Op: /welcomer reload", "Op: /welcomer a b");
		assertTrue(out.contains("[Steve] [Welcomer] No permission.\n[Op] Command '/welcomer' help:"));
		assertTrue(out.contains("[Op] [Welcomer] Reloading...\n[Op] [Welcomer] Reloaded.\n[Op] [Welcomer] Unknown arguments.\n[CONSOLE]"));
	}
	
	@Test
	public void welcome() throws Exception {
		// Steve joins before the reload and gets the default text; Alex joins after it.
		String out = run("config.yml", "Welcome: '&aHi %player%'", "join Steve", "welcomer reload", "join Alex");
		assertTrue(out.contains("[Steve] [Welcomer] Welcome, Steve! 1/20 online\n") && out.contains("[Alex] Hi Alex\n"));
	}
}
