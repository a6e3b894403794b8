package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Stand-in for Bukkit's JavaPlugin: a plug-in's name, commands, data folder, config.yml and logger,
 * given to it by the stand-in server's PluginManager from its plugin.yml.
 */
public abstract class JavaPlugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Server server;
    private URLClassLoader loader;
    private String name;
    private File dataFolder;
    private Logger logger;
    private FileConfiguration config;

    /** Called by the PluginManager that loads the plug-in, with its plugin.yml. */
    @SuppressWarnings("unchecked")
    public final void init(Server server, URLClassLoader loader, Map<String, Object> description) {
        this.server = server;
        this.loader = loader;
        this.name = (String) description.get("name");
        this.dataFolder = new File(server.getPluginsFolder(), name);
        this.logger = Logger.getLogger(name);
        Map<String, Map<String, Object>> declared =
                (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
        declared.forEach((command, properties) ->
                commands.put(command.toLowerCase(Locale.ROOT), new PluginCommand((String) properties.get("usage"))));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public String getName() {
        return name;
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return logger;
    }

    /** The command of that name in plugin.yml, whatever its case, or null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ROOT));
    }

    /** Copies the jar's config.yml into the data folder, unless it is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        dataFolder.mkdirs();
        // A jar without config.yml gives NullPointerException here; Bukkit throws
        // IllegalArgumentException.
        try (InputStream in = loader.findResource("config.yml").openStream()) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The config.yml of the data folder, read once. */
    public FileConfiguration getConfig() {
        if (config == null) {
            // A missing file throws here; Bukkit gives an empty configuration with the jar's
            // config.yml as defaults.
            config = new FileConfiguration(new File(dataFolder, "config.yml"));
        }
        return config;
    }
}
