// Stand-in for Bukkit's JavaPlugin: config in plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private static JavaPlugin plugin;
    private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    private final File configFile = new File("plugins/" + description.get("name"), "config.yml");
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public JavaPlugin() {
        plugin = this;
        configFile.getParentFile().mkdirs();
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        return type.cast(plugin);
    }

    public void onEnable() {
    }

    public Command getCommand(String name) {
        return ((Map<?, ?>) description.get("commands")).containsKey(name) ? commands.computeIfAbsent(name, key -> new Command()) : null;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            Map<String, Object> values = new LinkedHashMap<>();
            try (InputStream in = new FileInputStream(configFile)) {
                values = new Yaml().load(in);
            } catch (IOException e) {
                // no config.yml yet
            }
            config = new FileConfiguration(values, new Yaml().load(getClass().getResourceAsStream("/config.yml")));
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            // Bukkit copies the bundled config.yml byte for byte; this stub re-dumps the parsed
            // YAML, so comments and layout are lost.
            new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml")), null).save(configFile);
        }
    }
}
