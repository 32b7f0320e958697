/*
 * Cancels proxy tab-completion requests whose cursor text begins with a slash, so commands are not
 * completed, while other text passes unchanged.
 */
package me.ixvinor;

import net.md_5.bungee.api.event.TabCompleteEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class TabListener implements Listener {
	public TabListener(BungeeAntiTab plugin) {
	}
	
	@EventHandler
	public void onTab(TabCompleteEvent event) {
		if (event.getCursor().startsWith("/"))
			event.setCancelled(true);
	}
}
