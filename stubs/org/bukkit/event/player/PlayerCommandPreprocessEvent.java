// Stand-in for Bukkit's command event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public interface PlayerCommandPreprocessEvent {
	Player getPlayer();
	String getMessage();
	void setCancelled(boolean cancel);
}
