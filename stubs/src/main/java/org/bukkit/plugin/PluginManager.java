/*
 * Unlike Bukkit, getPlugins lists only enabled plug-ins, and enabling or disabling runs onEnable
 * or onDisable again even when the plug-in is already in that state.
 */
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's PluginManager: loads a plug-in from its jar (or classes folder) and plugin.yml,
 * enables and disables it, and tells which plug-ins are enabled, by the name in their plugin.yml.
 */
public class PluginManager {
    private final Server server;
    private final Map<String, JavaPlugin> enabled = new LinkedHashMap<>();

    public PluginManager(Server server) {
        this.server = server;
    }

    public JavaPlugin loadPlugin(File file) throws IOException, ReflectiveOperationException {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = loader.loadClass((String) description.get("main"))
                .asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        plugin.init(server, loader, description);
        return plugin;
    }

    public void enablePlugin(JavaPlugin plugin) {
        enabled.put(plugin.getName(), plugin);
        plugin.onEnable();
    }

    public void disablePlugin(JavaPlugin plugin) {
        plugin.onDisable();
        enabled.remove(plugin.getName());
    }

    public boolean isPluginEnabled(String name) {
        return enabled.containsKey(name);
    }

    public Collection<JavaPlugin> getPlugins() {
        return enabled.values();
    }
}
