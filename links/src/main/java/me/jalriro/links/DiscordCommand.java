/*
 * Handles the Discord link command. When the DiscordEn flag is true and the sender has
 * links.discord, a call with no arguments prints the configured links.discord value between two
 * messages.line separators. Any argument gets either a fixed help line or the Unknown message, and
 * a false flag gets the NotEn message.
 */
package me.jalriro.links;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class DiscordCommand implements CommandExecutor {
    private final Main plugin;

    public DiscordCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(plugin.getConfig().getBoolean("DiscordEn")) {
            if (!sender.hasPermission("links.discord")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.noPerm")));
                return true;
            }
            if (args.length == 0) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.line")));
                // Only the configured link goes through color translation. The prefix is fixed
                // text with no space before the link.
                sender.sendMessage("§7Our discord is:" + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("links.discord")));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.line")));
                return true;
            }
            if (args[0].equalsIgnoreCase("Discord")) {
                sender.sendMessage("Napoveda pri prikaz /links");
                return true;
            }
            // This is always true here, because the zero-argument case has already returned. So
            // "/discord foo" ends here, while "/discord DISCORD" was caught just above.
            if (args.length >= 1) {
                // The replace call turns every ampersand into a section sign, not only those that
                // start a valid color code.
                sender.sendMessage(plugin.getConfig().getString("Unknown").replace("&", "§"));
                return true;
            }
        }
        // This is reached only with the flag off, since every enabled branch returns. Returning
        // false also makes Bukkit send the command's usage text from plugin.yml.
        if(plugin.getConfig().getBoolean("DiscordEn") == false){
            sender.sendMessage(plugin.getConfig().getString("NotEn").replace("&", "§"));
        }
        return false;
    }
}
