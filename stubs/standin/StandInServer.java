// Stand-in for a Minecraft server, which is not rebuilt here: it loads the plugin jar as a server
// does and plays the server's part from console lines, in one world with one player at 0 64 0.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;

public class StandInServer implements Server, World, PluginManager {
	private final File pluginsFolder;
	private final PrintStream out;
	private final Logger logger = new Logger("Server", null) {
	};
	private final List<Consumer<Event>> handlers = new ArrayList<>();
	private final List<Mob> entities = new ArrayList<>();
	private final StandInPlayer player = new StandInPlayer();
	private final CommandSender console = message -> println("[Console] " + message);
	private JavaPlugin plugin;

	public StandInServer(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord r) {
				println("[" + r.getLevel() + "] [" + r.getLoggerName() + "] " + r.getMessage()
						+ (r.getThrown() == null ? "" : ": " + r.getThrown()));
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		entities.add(player);
	}

	/** Usage: StandInServer PLUGIN_JAR; console lines come from standard input. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("plugins"), new PrintStream(System.out, true, "UTF-8"));
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null && server.run(line)) {
		}
		server.stop();
	}

	/** Creates the plugin's main class from the jar (its data folder is plugins/NAME/) and enables it. */
	public void load(File jar) throws Exception {
		plugin = new PluginClassLoader(this, jar, pluginsFolder).getPlugin();
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	/** Runs one console line; false on "stop". */
	public boolean run(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			switch (w[0]) {
			case "":
				break;
			case "stop":
				return false;
			case "spawn":
				Entity mob = spawnEntity(at(w, 2), EntityType.valueOf(w[1].toUpperCase()));
				if (w.length > 5) {
					mob.setCustomName(line.trim().split("\\s+", 6)[5]);
				}
				println("Spawned " + mob);
				break;
			case "strike":
				strikeLightning(at(w, 1));
				break;
			case "list":
				for (Mob m : entities) {
					println("- " + m);
				}
				println("Player holds " + (player.hand() == null ? "nothing" : player.hand().getType()));
				break;
			case "click":
				Location spot = at(w, 1);
				Block block = new Block() {
					@Override
					public World getWorld() {
						return spot.getWorld();
					}

					@Override
					public Location getLocation() {
						return spot;
					}
				};
				callEvent(new PlayerInteractEvent(Action.RIGHT_CLICK_BLOCK, player.hand(), block));
				break;
			default:
				CommandSender sender = w[0].startsWith("/") ? player : console;
				String label = w[0].substring(sender == player ? 1 : 0).toLowerCase();
				PluginCommand command = plugin.getCommand(label);
				if (command == null) {
					println("Unknown command: " + label);
				} else {
					command.execute(sender, label, Arrays.copyOfRange(w, 1, w.length));
				}
			}
		} catch (RuntimeException e) {
			println("Error: " + e);
		}
		return true;
	}

	private Location at(String[] w, int i) {
		return new Location(this, Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]));
	}

	private void println(String line) {
		out.println(line);
		out.flush();
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	/** Every public @EventHandler method of the listener gets each event that fits its parameter. */
	@Override
	public void registerEvents(Listener listener, Plugin owner) {
		// Only public methods are scanned here, so a private @EventHandler method is never called;
		// Bukkit also registers a listener's declared non-public handler methods.
		for (Method method : listener.getClass().getMethods()) {
			if (!method.isAnnotationPresent(EventHandler.class) || method.getParameterCount() != 1) {
				continue;
			}
			Class<?> type = method.getParameterTypes()[0];
			handlers.add(event -> {
				if (!type.isInstance(event)) {
					return;
				}
				try {
					method.invoke(listener, event);
				} catch (InvocationTargetException e) {
					logger.log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to "
							+ owner.getName(), e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			});
		}
	}

	/** Passes the event to every matching handler in the order they were registered, cancelled or not. */
	@Override
	public void callEvent(Event event) {
		// Handlers run strictly in registration order, and each one receives cancelled events.
		// Bukkit instead orders handlers by their priority and lets a handler skip events that are
		// already cancelled.
		for (Consumer<Event> handler : handlers) {
			handler.accept(event);
		}
	}

	@Override
	public Entity spawnEntity(Location location, EntityType type) {
		Mob mob = new Mob(type, location);
		entities.add(mob);
		return mob;
	}

	/** Every entity within 3 blocks is damaged by the bolt; prints whether each event was cancelled. */
	@Override
	public LightningStrike strikeLightning(Location location) {
		LightningStrike bolt = new Bolt(location);
		println("Lightning strikes " + bolt);
		for (Mob m : new ArrayList<>(entities)) {
			if (m.getLocation().distance(location) <= 3) {
				EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(bolt, m);
				callEvent(event);
				println("  hit " + m + (event.isCancelled() ? ": cancelled" : ": damaged"));
			}
		}
		return bolt;
	}

	private class Mob implements Entity {
		private final EntityType type;
		private final Location location;
		private String customName;

		Mob(EntityType type, Location location) {
			this.type = type;
			this.location = location;
		}

		@Override
		public EntityType getType() {
			return type;
		}

		@Override
		public Location getLocation() {
			return location;
		}

		@Override
		public World getWorld() {
			return location.getWorld();
		}

		@Override
		public String getCustomName() {
			return customName;
		}

		@Override
		public void setCustomName(String name) {
			customName = name;
		}

		@Override
		public void remove() {
			entities.remove(this);
		}

		@Override
		public String toString() {
			return type + " at " + location.getX() + " " + location.getY() + " " + location.getZ()
					+ (customName == null ? "" : " named " + customName);
		}
	}

	private class Bolt extends Mob implements LightningStrike {
		Bolt(Location location) {
			super(EntityType.LIGHTNING, location);
		}
	}

	private class StandInPlayer extends Mob implements Player, PlayerInventory {
		private final ItemStack[] slots = new ItemStack[36];

		StandInPlayer() {
			super(EntityType.PLAYER, new Location(StandInServer.this, 0, 64, 0));
		}

		/** The held item: the first slot's. */
		ItemStack hand() {
			// The held item is always slot 0 here, whereas in the game it is the player's selected
			// hotbar slot.
			return slots[0];
		}

		@Override
		public void sendMessage(String message) {
			println("[Player] " + message);
		}

		@Override
		public PlayerInventory getInventory() {
			return this;
		}

		/**
		 * Each item takes a whole empty slot and is never merged into an existing stack of the
		 * same material, unlike Bukkit, which fills matching stacks first.
		 */
		@Override
		public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
			HashMap<Integer, ItemStack> left = new HashMap<>();
			for (int i = 0; i < items.length; i++) {
				int free = Arrays.asList(slots).indexOf(null);
				if (free < 0) {
					left.put(i, items[i]);
				} else {
					slots[free] = items[i];
				}
			}
			return left;
		}
	}
}
