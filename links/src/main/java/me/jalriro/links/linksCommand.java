/*
 * Answers a chat command. Senders without the links.links permission get the configured noPerm
 * message. With no arguments it prints a fixed list of link commands between two configured
 * divider lines. With the single argument "links" it sends one fixed text, and any other argument
 * falls through to false.
 */
package me.jalriro.links;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class linksCommand implements CommandExecutor {

    /**
     * Kept so that messages are read from the plugin config on every call instead of being cached.
     */
    private final Main plugin;

    public linksCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("links.links")) {
            // Config text uses '&' color codes, which are translated to '§' before sending.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.noPerm")));
            return true;
        }


        if (args.length == 0) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.line")));
            // These lines already carry '§' codes, so they are sent without translation.
            sender.sendMessage("§7/youtube §8- §cShow our YouTube channel!");
            sender.sendMessage("§7/facebook §8- §cShow our Facebook");
            sender.sendMessage("§7/discord §8- §cShow our Discord");
            sender.sendMessage("§7/forum §8- §cShow our forum");
            sender.sendMessage("§7/web §8- §cShow our web");
            sender.sendMessage("§7/instagram §8- §cShow our instagram");
            sender.sendMessage("§7/twitter §8- §cShow our twitter");
            sender.sendMessage("§7/twitch §8- §cShow our twitch");
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.line")));
            return true;
        }

        if (args[0].equalsIgnoreCase("links")) {
            sender.sendMessage("Napoveda pri prikaz /links");
            return true;
        }

        // Returning false makes Bukkit show the command's usage text to the sender.
        return false;
    }
}
