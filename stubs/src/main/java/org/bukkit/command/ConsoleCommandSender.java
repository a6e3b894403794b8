package org.bukkit.command;

import java.io.PrintStream;
import java.util.List;

/**
 * Stand-in for the server console as a command sender: prints each message on a line of its stream.
 * It holds every permission, unless given a comma list: then it holds only those.
 */
public class ConsoleCommandSender implements CommandSender {
    private final PrintStream out;
    private final List<String> permissions;

    public ConsoleCommandSender(PrintStream out, String permissions) {
        this.out = out;
        this.permissions = permissions == null ? null : List.of(permissions.split(","));
    }

    @Override
    public void sendMessage(String message) {
        out.println(message);
    }

    @Override
    public boolean hasPermission(String name) {
        return permissions == null || permissions.contains(name);
    }
}
