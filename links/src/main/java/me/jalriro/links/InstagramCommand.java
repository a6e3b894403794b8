/*
 * Handles the Instagram link command. ForumEn's counterpart here is InstagramEn, and the
 * links.instagram permission guards it. With no arguments, the sender sees the links.instagram
 * config value wrapped in messages.line separators. Any argument yields either the fixed help
 * line, for "instagram" in any case, or the Unknown message. When the flag is off, NotEn is sent.
 */
package me.jalriro.links;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class InstagramCommand implements CommandExecutor {
    private final Main plugin;

    public InstagramCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(plugin.getConfig().getBoolean("InstagramEn")) {
            if (!sender.hasPermission("links.instagram")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.noPerm")));
                return true;
            }
            if (args.length == 0) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.line")));
                // Unlike some sibling commands, this label ends with a space, so the link does not
                // touch the colon.
                sender.sendMessage("§7Our instagram is: " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("links.instagram")));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.line")));
                return true;
            }
            if (args[0].equalsIgnoreCase("instagram")) {
                sender.sendMessage("Napoveda pri prikaz /links");
                return true;
            }
            // This always holds at this point. For example, "/instagram help" has one argument
            // that is not "instagram", so Unknown is shown.
            if (args.length >= 1) {
                // The replace call rewrites every ampersand, not just those before a valid color
                // character as in translateAlternateColorCodes.
                sender.sendMessage(plugin.getConfig().getString("Unknown").replace("&", "§"));
                return true;
            }
        }
        // Only a false InstagramEn reaches here. The false return makes Bukkit show usage after
        // NotEn.
        if(plugin.getConfig().getBoolean("InstagramEn") == false){
            sender.sendMessage(plugin.getConfig().getString("NotEn").replace("&", "§"));
        }
        return false;
    }
}
