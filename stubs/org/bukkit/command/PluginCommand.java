// Stand-in for the Bukkit API (not served by Maven Central): only what this plugin and the stand-in server call.
package org.bukkit.command;

public final class PluginCommand extends Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		// A false result sends no usage message and an unset executor throws, unlike Bukkit, which
		// falls back to the plugin.
		return executor.onCommand(sender, this, label, args);
	}
}
