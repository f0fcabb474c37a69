/*
 * Tests load the compiled plugin from target/classes into a StandInServer and drive it with
 * console lines, then check the text it prints. Each test first calls start(), which creates the
 * server over a fresh plugins folder and sends its output into one shared buffer. output() empties
 * that buffer, so each run() returns only what its own lines printed.
 */
package com.elrevio.lightedanimals;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/** Runs the plugin on the stand-in server, loaded from target/classes as a server loads its jar. */
public class LightedAnimalsTest {
	/**
	 * Each test gets a new empty root, so a config.yml written by one test never reaches the next.
	 */
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;

	/**
	 * Must come before run() or server.stop(), since it creates the server; its result is the text
	 * printed while the plugin was enabled.
	 */
	private String start() throws Exception {
		server = new StandInServer(plugins.getRoot(), new PrintStream(out, true, "UTF-8"));
		server.load(new File("target/classes"));
		return output();
	}

	/** Runs console lines and returns what they printed. */
	private String run(String... lines) throws Exception {
		for (String line : lines) {
			server.run(line);
		}
		return output();
	}

	/**
	 * Resetting the buffer after each read keeps earlier text out of later checks such as
	 * assertFalse(list.contains("LIGHTED")).
	 */
	private String output() throws Exception {
		String text = out.toString("UTF-8");
		out.reset();
		return text;
	}

	/**
	 * The folder is named after the plugin, LightedAnimals, which is where saveDefaultConfig
	 * writes.
	 */
	private File config() {
		return new File(plugins.getRoot(), "LightedAnimals/config.yml");
	}

	@Test
	public void startEnablesWritesDefaultConfigAndStopDisables() throws Exception {
		assertTrue(start().contains("[LightedAnimals] LightedAnimals v1.0 has been enabled successfully!"));
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")),
				Files.readAllBytes(config().toPath()));
		server.stop();
		assertTrue(output().contains("LightedAnimals v1.0 has been disabled successfully!"));
	}

	@Test
	public void strikeConvertsUnnamedMobsAndNamesThem() throws Exception {
		start();
		// The strike at 5 64 5 reaches the cow (distance 0) and the zombie (distance 1), both
		// within 3 blocks; the player at 0 64 0 is about 7.07 away and is not hit.
		String list = run("spawn cow 5 64 5", "spawn zombie 6 64 5", "strike 5 64 5", "list");
		assertTrue(list.contains("- MUSHROOM_COW at 5.0 64.0 5.0 named \u00a76LIGHTED COW\n"));
		assertTrue(list.contains("- PIG_ZOMBIE at 6.0 64.0 5.0 named \u00a76LIGHTED ZOMBIE\n"));
		// "- COW" cannot match the "- MUSHROOM_COW" line, because the type follows the dash
		// directly.
		assertFalse(list.contains("- COW"));
		assertFalse(list.contains("- ZOMBIE"));
	}

	@Test
	public void lightningSparesNamedMobsAndOnlyTargetTypesAreImmune() throws Exception {
		start();
		// Striking 0 64 0 hits the named sheep and the pig zombie (distance 1 each) and the player
		// (distance 0).
		String text = run("spawn sheep 1 64 0 Dolly", "spawn pig_zombie 0 64 1", "strike 0 64 0", "list");
		assertTrue(text.contains("- SHEEP at 1.0 64.0 0.0 named Dolly\n"));
		assertFalse(text.contains("LIGHTED SHEEP"));
		assertTrue(text.contains("hit PIG_ZOMBIE at 0.0 64.0 1.0: cancelled"));
		assertTrue(text.contains("hit PLAYER at 0.0 64.0 0.0: damaged"));
	}

	@Test
	public void damageFromAnotherEntityChangesNothing() throws Exception {
		start();
		// The damager is a zombie, not a lightning bolt, so neither the conversion nor the cancel
		// may happen.
		Entity zombie = server.spawnEntity(new Location(server, 0, 64, 0), EntityType.ZOMBIE);
		for (EntityType type : new EntityType[] { EntityType.COW, EntityType.PIG_ZOMBIE }) {
			EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(zombie,
					server.spawnEntity(new Location(server, 1, 64, 0), type));
			server.callEvent(event);
			assertFalse(event.isCancelled());
		}
		String list = run("list");
		assertTrue(list.contains("- COW at 1.0 64.0 0.0\n"));
		assertFalse(list.contains("LIGHTED"));
	}

	@Test
	public void ownersEditedConfigIsUsedAndKept() throws Exception {
		// The file exists before start(), so saveDefaultConfig leaves it alone. It sets only the
		// cow's target, in mixed case; the zombie's target comes from the jar's defaults.
		config().getParentFile().mkdirs();
		Files.write(config().toPath(), "CowChangesTo: WiTcH\n".getBytes(StandardCharsets.UTF_8));
		start();
		String list = run("spawn cow 5 64 5", "spawn zombie 6 64 5", "strike 5 64 5", "list");
		assertTrue(list.contains("- WITCH at 5.0 64.0 5.0 named \u00a76LIGHTED COW\n"));
		assertTrue(list.contains("- PIG_ZOMBIE at 6.0 64.0 5.0 named \u00a76LIGHTED ZOMBIE\n"));
		assertEquals("CowChangesTo: WiTcH\n", new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void stickCommandGivesOnlyPlayersAStick() throws Exception {
		start();
		// Without a slash the line is sent from the console, which gets refused; "/stick" is sent
		// from the player.
		String text = run("stick", "list");
		assertTrue(text.contains("[Console] Only players can use this command!"));
		assertTrue(text.contains("Player holds nothing"));
		assertTrue(run("/stick", "list").contains("Player holds STICK"));
	}

	@Test
	public void rightClickWithTheStickStrikesTheBlock() throws Exception {
		start();
		run("spawn cow 5 64 5");
		// The hand is empty here, so clicking strikes nothing; after /stick the same click strikes
		// 5 63 5, one block below the cow.
		assertFalse(run("click 5 63 5").contains("Lightning"));
		assertTrue(run("list").contains("- COW at 5.0 64.0 5.0\n"));
		run("/stick", "click 5 63 5");
		assertTrue(run("list").contains("- MUSHROOM_COW at 5.0 64.0 5.0 named \u00a76LIGHTED COW\n"));
	}
}
