// Stand-in for the Bukkit server, not served.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	private static final Bukkit server = new Bukkit();
	private final List<Player> players = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final CommandSender console = new CommandSender("CONSOLE", true);

	public static Bukkit getServer() {
		return server;
	}

	public static List<Player> getOnlinePlayers() {
		return server.players;
	}

	public Bukkit getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/**
	 * Only prints the sender and line, whereas Bukkit would run the command.
	 */
	public void dispatchCommand(CommandSender sender, String line) {
		System.out.println(sender.getName() + " ran: " + line);
	}
}
