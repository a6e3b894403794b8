package org.bukkit;

import org.bukkit.plugin.ServicesManager;

/**
 * Stand-in for Bukkit's static access to the running server; the last Server created is the running one.
 */
public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static void setServer(Server server) {
        // Replaces any earlier server; Bukkit throws instead.
        Bukkit.server = server;
    }

    public static ServicesManager getServicesManager() {
        return server.getServicesManager();
    }
}
