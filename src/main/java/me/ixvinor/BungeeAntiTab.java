/*
 * Bungee proxy plugin that, when enabled, registers a tab listener and a command, logs startup and
 * publishes itself through a static field; disabling only logs.
 */
package me.ixvinor;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.api.plugin.Plugin;

public class BungeeAntiTab extends Plugin implements Listener {
	static BungeeAntiTab plugin;
	
	public void onEnable() {
		getProxy().getPluginManager().registerListener(this, new TabListener(this));
		BungeeCord.getInstance().getPluginManager().registerCommand(this, new Comando());
		getLogger().info("Plugin iniciado, creado por ExampleDev");
		// Assigned after the registrations, so the static field is still null while they run.
		plugin = this;
	}
	
	public void onDisable() {
		getLogger().info("Plugin desactivado, creado por ExampleDev");
	}
}
