package org.bukkit.command;

/**
 * Stand-in for Bukkit's CommandSender: who runs a command, receives its messages and holds permissions.
 */
public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);
}
