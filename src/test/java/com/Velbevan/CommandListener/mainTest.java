/*
 * Runs the plugin end to end through the stub server's console loop and checks what it prints.
 */
package com.Velbevan.CommandListener;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class mainTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	/**
	 * Swaps System.in and System.out for the run; the temp root serves as the plugins folder.
	 */
	String run(String console) throws Exception {
		ByteArrayOutputStream seen = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(console.getBytes()));
		System.setOut(new PrintStream(seen));
		Server.main(new String[] { plugins.getRoot().getPath() });
		return seen.toString();
	}

	@Test
	public void comlistenerToggles() throws Exception {
		String seen = run("join admin op\njoin guest\nadmin /comlistener\nadmin /comlistener\nguest /x\ncomlistener\n");
		// [^/]* forbids any slash between Deactive and the console reply, so guest's /x went
		// unrelayed.
		assertTrue(seen.matches("(?s).*Active.*Deactive[^/]*Only Use Player.*"));
	}

	@Test
	public void relays() throws Exception {
		String seen = run("join admin op\njoin guest\nadmin /comlistener\nguest /msg admin hi\nguest /LOGIN secret\nadmin /spawn\nquit admin\nguest /after\n");
		assertTrue(seen.contains("/msg admin hi"));
		// The login line, admin's own command and lines after admin quits must not appear.
		assertFalse(seen.matches("(?s).*(secret|/spawn|/after).*"));
	}

	@Test
	public void readsExistingConfig() throws Exception {
		// Written before start, so the plugin reads this file.
		Files.write(plugins.newFolder("CommandListener").toPath().resolve("config.yml"), "BlackList: []\nListenToTheOp: true\n".getBytes());
		assertTrue(run("join admin op\nadmin /comlistener\nadmin /spawn\n").contains("/spawn"));
	}
}
