/*
 * Stops players from running WorldEdit expression commands (calc, eval, solve and their long
 * forms) and answers two info commands. The plugin class is also its own event listener,
 * registered in onEnable. Every player command is checked by prefix before it runs, and a blocked
 * command can trigger a configured console command and a staff alert. All player-facing texts, and
 * the punishment command, are read from the config by key.
 */
package me.ixvinor;

import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class WECFix extends JavaPlugin implements Listener {

    public void onEnable() {
        registerConfig();
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
    }

    public void onDisable() {
        saveDefaultConfig();
        saveConfig();
    }

    /**
     * copyDefaults merges the bundled default keys into the loaded config and saveConfig writes
     * them to disk, so keys such as msg and staffmsg have values later.
     */
    private void registerConfig() {
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    /**
     * The two command names are checked separately, and console senders get the console message
     * whatever the command; returning true means Bukkit never prints a usage line.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (cmd.getName().equalsIgnoreCase("wecf")) {
                player.sendMessage("§eServer running WECrashFix v1.0");
                player.sendMessage("§eCreated by §6§lPluginAuthor");
            }
            if (cmd.getName().equalsIgnoreCase("wecfrel")) {
                if (player.hasPermission("wecf.reload")) {
                    this.reloadConfig();
                    this.saveConfig();
                    player.sendMessage("§e§l[WECrashFix] §bConfig reloaded");
                } else {
                    // Replacing & with § turns config colour codes into Minecraft formatting; &
                    // has no special meaning in a regex, so replaceAll acts as a literal replace.
                    sender.sendMessage(getConfig().getString("noperms").replaceAll("&", "§"));
                }
            }
        } else {
            sender.sendMessage(getConfig().getString("console").replaceAll("&", "§"));
        }
        return true;
    }

    @EventHandler
    public void onPlayerJoin(final PlayerJoinEvent event) {
        final Player player = event.getPlayer();
        if (player.getName().equalsIgnoreCase("PluginAuthor")) {
            // Delay of 100 ticks, about five seconds at 20 ticks per second.
            new BukkitRunnable() {

                @Override
                public void run() {
                    player.sendMessage("§cEl servidor usa WECrashFix");
                    player.sendMessage("§c:v");
                }

            }.runTaskLater(WECFix.this, 100L);
        }
    }

    @EventHandler
    public void onPreCommand(final PlayerCommandPreprocessEvent event) {
        final Player player = event.getPlayer();

        // Exempt players skip all checks, including the staff alert.
        if (player.hasPermission("wecf.exempt")) {
            return;
        }

        // Block WorldEdit expression commands and notify staff
        final String message = event.getMessage().toLowerCase(Locale.ROOT);
        // Lowercasing with Locale.ROOT lets "//CALC" match too. Because the test is a prefix
        // match, "//calc" also covers "//calculate" and any longer word that begins the same way.
        if (message.startsWith("/worldedit:/calc") ||
                message.startsWith("/worldedit:/eval") ||
                message.startsWith("//calculate") ||
                message.startsWith("/worldedit:/solve") ||
                message.startsWith("//calc") ||
                message.startsWith("//evaluate") ||
                message.startsWith("/worldedit:/evaluate") ||
                message.startsWith("//eval") ||
                message.startsWith("/worldedit:/calculate") ||
                message.startsWith("//solve")) {
            // Cancelling the event keeps the command from ever reaching WorldEdit.
            event.setCancelled(true);
            player.sendMessage(getConfig().getString("msg").replaceAll("&", "§"));
            // The configured command runs as the console, with <player> replaced by the sender's
            // name.
            if (getConfig().getBoolean("cmd-enabled"))
                Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), getConfig().getString("cmd").replace("<player>", player.getName()));
            // Staff alerts show the original message with its case kept, not the lowercased copy.
            for (Player online : Bukkit.getOnlinePlayers()) {
                if (online.hasPermission("wecf.warn"))
                    online.sendMessage(getConfig().getString("staffmsg").replaceAll("&", "§").replace("<player>", player.getName()).replace("<command>", event.getMessage()));
            }
        }
    }

}
