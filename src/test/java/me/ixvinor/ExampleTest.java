/*
 * Drives both plug-ins through a scripted run on Mockito mocks and stub servers, then checks what
 * was printed. main enables the proxy plug-in on a deep-stubbed proxy, fires two tab events and
 * the antitab command, then runs WECFix for a non-op and an op player, the console and a joining
 * player. Every observable result goes to standard output, and everyJobAnswers captures it and
 * looks for one fragment per step, so the prints in main and the fragment list must change
 * together.
 */
package me.ixvinor;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.io.*;
import java.nio.file.*;
import java.util.List;
import java.util.logging.Logger;
import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.event.TabCompleteEvent;
import net.md_5.bungee.api.plugin.PluginManager;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.junit.Test;

public class ExampleTest {
	public static void main(String[] args) throws Exception {
		// Deep stubs make getConsole return one recording mock sender, whose received messages are
		// printed afterwards.
		var proxy = mock(BungeeCord.class, RETURNS_DEEP_STUBS);
		ProxyServer.setInstance(proxy);
		var manager = new PluginManager(proxy);
		when(proxy.getPluginManager()).thenReturn(manager);
		var antiTab = mock(BungeeAntiTab.class, CALLS_REAL_METHODS);
		doReturn(proxy).when(antiTab).getProxy();
		doReturn(Logger.getGlobal()).when(antiTab).getLogger();
		antiTab.onEnable();
		for (String cursor : new String[] {"/", "hola"})
			System.out.println(manager.callEvent(new TabCompleteEvent(null, null, cursor, null)));
		manager.dispatchCommand(proxy.getConsole(), "antitab");
		System.out.println(mockingDetails(proxy.getConsole()).printInvocations());
		antiTab.onDisable();

		var players = List.of(new Player("Steve", false), new Player("Alex", true));
		Bukkit.getOnlinePlayers().addAll(players);
		var wecFix = new WECFix();
		wecFix.onEnable();
		for (Player player : players) {
			// Naming each mock after its player makes printed invocations read like
			// Steve.setCancelled(true), which the test requires for Steve and forbids for Alex.
			var event = mock(PlayerCommandPreprocessEvent.class, player.getName());
			when(event.getPlayer()).thenReturn(player);
			when(event.getMessage()).thenReturn("//calc 1+1");
			wecFix.onPreCommand(event);
			System.out.println(mockingDetails(event).printInvocations());
			wecFix.onCommand(player, () -> "wecf", "wecf", args);
			wecFix.onCommand(player, () -> "wecfrel", "wecfrel", args);
		}
		wecFix.onCommand(Bukkit.getServer().getConsoleSender(), () -> "wecf", "wecf", args);
		wecFix.onPlayerJoin(() -> new Player("PluginAuthor", false));
		// Waits 5.5 s, which is 110 ticks at the stub's 50 ms per tick, so delayed tasks can fire
		// before onDisable.
		Thread.sleep(5500);
		wecFix.onDisable();
	}

	@Test
	public void everyJobAnswers() throws Exception {
		var out = System.out;
		var printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		main(new String[0]);
		System.setOut(out);
		var text = printed.toString("UTF-8");
		for (String fragment : new String[] {"true, cursor=/,", "false, cursor=hola", "AntiTab §ecreado",
				"Steve.setCancelled(true)", "§cBlocked", "ran: kick Steve", "[Alex] §eSteve used §6//calc",
				"[Steve] §eServer", "[Steve] §cNo", "[Alex] §e§l", "[CONSOLE] §cPlayers", "[PluginAuthor] §c:v"})
			assertTrue(fragment, text.contains(fragment));
		assertFalse(text.contains("Alex.setCancelled"));
		assertTrue(Files.exists(Path.of("plugins/WECFix/config.yml")));
	}
}
