package org.bukkit.command;

/**
 * Stand-in for Bukkit's Command: the command that a server hands to its executor.
 */
public abstract class Command {
}
