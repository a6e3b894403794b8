package org.bukkit;

import java.io.File;
import java.util.Arrays;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a Bukkit server (a game server, not rebuilt here): it holds the plug-ins and services,
 * keeps each plug-in's data in {@code <pluginsFolder>/<name>}, and hands command lines to the plug-ins' commands.
 */
public class Server {
    private final File pluginsFolder;
    private final PluginManager pluginManager = new PluginManager(this);
    private final ServicesManager servicesManager = new ServicesManager();

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.setServer(this);
    }

    public File getPluginsFolder() {
        return pluginsFolder;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    /** Runs a command line such as {@code /discord a b} as the sender, as a server's console does. */
    public void dispatchCommand(CommandSender sender, String commandLine) {
        // The label keeps its case here; Bukkit lowercases it before the lookup.
        String[] words = commandLine.trim().replaceFirst("^/", "").split(" +");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            PluginCommand command = plugin.getCommand(words[0]);
            if (command != null) {
                command.execute(sender, words[0], args);
                return;
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
    }
}
