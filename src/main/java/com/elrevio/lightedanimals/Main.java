/*
 * Bukkit plugin entry point. On enable it logs its name and version, binds the "stick" command,
 * prepares the config file and registers one lightning listener per animal class plus a Stick
 * listener. Each animal listener gets this plugin so it can read its own "<Animal>ChangesTo" key
 * from the config each time an event fires. On disable it only logs.
 */
package com.elrevio.lightedanimals;

import com.elrevio.lightedanimals.animals.Bat;
import com.elrevio.lightedanimals.animals.CaveSpider;
import com.elrevio.lightedanimals.animals.Chicken;
import com.elrevio.lightedanimals.animals.Cow;
import com.elrevio.lightedanimals.animals.Creeper;
import com.elrevio.lightedanimals.animals.Enderman;
import com.elrevio.lightedanimals.animals.Endermite;
import com.elrevio.lightedanimals.animals.Guardian;
import com.elrevio.lightedanimals.animals.Horse;
import com.elrevio.lightedanimals.animals.IronGolem;
import com.elrevio.lightedanimals.animals.MushroomCow;
import com.elrevio.lightedanimals.animals.Ocelot;
import com.elrevio.lightedanimals.animals.Rabbit;
import com.elrevio.lightedanimals.animals.Sheep;
import com.elrevio.lightedanimals.animals.Silverfish;
import com.elrevio.lightedanimals.animals.Skeleton;
import com.elrevio.lightedanimals.animals.Slime;
import com.elrevio.lightedanimals.animals.SnowMan;
import com.elrevio.lightedanimals.animals.Spider;
import com.elrevio.lightedanimals.animals.Squid;
import com.elrevio.lightedanimals.animals.Witch;
import com.elrevio.lightedanimals.animals.Wolf;
import com.elrevio.lightedanimals.animals.Zombie;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Both fields are set once, when the plugin instance is constructed, and are reused by
	 * onEnable, onDisable and listeners().
	 */
	PluginDescriptionFile pdfFile = this.getDescription();
	PluginManager pm = getServer().getPluginManager();

	@Override
	public void onEnable() {
		getLogger().info(pdfFile.getName() + " v" + pdfFile.getVersion() + " has been enabled successfully!");
		// getCommand returns null for a command not declared in the plugin description, so "stick"
		// must be declared there. This executor is a different Stick instance from the one
		// registered as a listener below.
		getCommand("stick").setExecutor(new Stick());
		this.config();
		this.listeners();
	}

	@Override
	public void onDisable() {
		getLogger().info(pdfFile.getName() + " v" + pdfFile.getVersion() + " has been disabled successfully!");
	}

	public void listeners() {
		// No handler sets ignoreCancelled, so every listener receives every damage-by-entity
		// event. A cancel made by one animal listener does not stop the others from acting on the
		// same event.
		pm.registerEvents(new Stick(), this);
		pm.registerEvents(new Sheep(this), this);
		pm.registerEvents(new Zombie(this), this);
		pm.registerEvents(new Rabbit(this), this);
		pm.registerEvents(new Cow(this), this);
		pm.registerEvents(new Chicken(this), this);
		pm.registerEvents(new Spider(this), this);
		pm.registerEvents(new Creeper(this), this);
		pm.registerEvents(new Slime(this), this);
		pm.registerEvents(new Bat(this), this);
		pm.registerEvents(new CaveSpider(this), this);
		pm.registerEvents(new Endermite(this), this);
		pm.registerEvents(new Enderman(this), this);
		pm.registerEvents(new Guardian(this), this);
		pm.registerEvents(new IronGolem(this), this);
		pm.registerEvents(new MushroomCow(this), this);
		pm.registerEvents(new Ocelot(this), this);
		pm.registerEvents(new Skeleton(this), this);
		pm.registerEvents(new Silverfish(this), this);
		pm.registerEvents(new SnowMan(this), this);
		pm.registerEvents(new Squid(this), this);
		pm.registerEvents(new Witch(this), this);
		pm.registerEvents(new Wolf(this), this);
		pm.registerEvents(new Horse(this), this);
	}

	public void config() {
		// With copyDefaults on, default values are copied into this configuration when it is
		// saved.
		this.getConfig().options().copyDefaults(true);
		// saveDefaultConfig copies the bundled config.yml to the data folder only when no file
		// exists there, so an edited file is left as it is.
		saveDefaultConfig();
	}
}
