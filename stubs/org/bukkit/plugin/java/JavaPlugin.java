// Stand-in for Bukkit's plug-in base.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	/**
	 * The file sits under the plugin's simple class name, whereas Bukkit uses the plugin's data
	 * folder named from its description.
	 */
	private final Path file = Path.of("plugins", getClass().getSimpleName(), "config.yml");
	private FileConfiguration config;

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public FileConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	public void reloadConfig() {
		try {
			config = new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
			if (Files.exists(file))
				config.putAll(new Yaml().load(Files.newInputStream(file)));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void saveConfig() {
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, new Yaml().dumpAsMap(getConfig()));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void saveDefaultConfig() {
		if (!Files.exists(file))
			saveConfig();
	}

	public static class FileConfiguration extends LinkedHashMap<String, Object> {
		private final Map<String, Object> defaults;

		FileConfiguration(Map<String, Object> defaults) {
			this.defaults = defaults;
		}

		public FileConfiguration options() {
			return this;
		}

		public void copyDefaults(boolean copy) {
			if (copy)
				defaults.forEach(this::putIfAbsent);
		}

		public String getString(String key) {
			return (String) getOrDefault(key, defaults.get(key));
		}

		public boolean getBoolean(String key) {
			return Boolean.TRUE.equals(getOrDefault(key, defaults.get(key)));
		}
	}
}
