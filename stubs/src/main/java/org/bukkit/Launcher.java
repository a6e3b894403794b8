package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The stand-in server's start: {@code java -jar stubs.jar <plugin.jar>} loads and enables the plug-in,
 * runs each line of standard input as a console command, and disables the plug-in at the end of input.
 * Its data goes to {@code plugins/} in the working folder. The console holds every permission, unless
 * {@code -Dpermissions=<comma list>} names the only ones it holds.
 */
public final class Launcher {
    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%n");
        Logger.getLogger("").getHandlers()[0].setEncoding("UTF-8");
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);

        Server server = new Server(new File("plugins"));
        PluginManager plugins = server.getPluginManager();
        JavaPlugin plugin = plugins.loadPlugin(new File(args[0]));
        plugins.enablePlugin(plugin);
        ConsoleCommandSender console = new ConsoleCommandSender(out, System.getProperty("permissions"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                server.dispatchCommand(console, line);
            }
        }
        plugins.disablePlugin(plugin);
    }
}
