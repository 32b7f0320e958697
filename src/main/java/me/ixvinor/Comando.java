/*
 * Defines the proxy command antitab, which answers every sender with one fixed credit line and
 * ignores arguments.
 */
package me.ixvinor;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;

public class Comando extends Command {
	public Comando() {
		super("antitab");
	}
	
	public void execute(CommandSender sender, String[] args) {
		sender.sendMessage("§6BungeeAntiTab §ecreado por §6ExampleDev");
	}
}
