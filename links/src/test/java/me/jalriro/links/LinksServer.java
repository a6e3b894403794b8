package me.jalriro.links;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/** Links in the stand-in server, loaded as the launcher loads it, with its data under the test's folder. */
final class LinksServer {
    static final String LINE = "§8§m------------------------------";
    static final String NO_PERM = "§cYou don't have permission to use this command!";
    static final String HELP_LINE = "Napoveda pri prikaz /links";

    final Server server;
    final JavaPlugin links;

    /**
     * Loads Links without enabling it, so a test can hook the logger or register services first.
     */
    LinksServer(Path folder) throws Exception {
        // Plug-in data goes under <folder>/plugins/<name>, the path editConfig relies on.
        server = new Server(folder.resolve("plugins").toFile());
        links = server.getPluginManager().loadPlugin(new File("target/classes"));
    }

    static LinksServer start(Path folder) throws Exception {
        LinksServer started = new LinksServer(folder);
        started.server.getPluginManager().enablePlugin(started.links);
        return started;
    }

    void stop() {
        // A later LinksServer over the same folder reads the files this one wrote.
        server.getPluginManager().disablePlugin(links);
    }

    /** What the console gets for the command line; it holds only the listed permissions, or all when null. */
    List<String> run(String permissions, String commandLine) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new sender per call keeps the output of separate runs apart; each message is printed
        // on its own line, so each list entry is one message.
        server.dispatchCommand(new ConsoleCommandSender(new PrintStream(out, true, StandardCharsets.UTF_8), permissions), commandLine);
        return out.toString(StandardCharsets.UTF_8).lines().toList();
    }

    List<String> run(String commandLine) {
        return run(null, commandLine);
    }

    /** Edits the written plugins/Links/config.yml, as a server owner does between two starts. */
    static void editConfig(Path folder, String regex, String replacement) throws IOException {
        Path config = folder.resolve("plugins/Links/config.yml");
        // replaceAll takes a regex; a pattern that matches nothing leaves the file unchanged.
        Files.writeString(config, Files.readString(config).replaceAll(regex, replacement));
    }
}
