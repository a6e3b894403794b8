/*
 * The plugin's entry point. On enable, it ensures config.yml exists and binds each of nine command
 * names to an executor that receives this plugin, so all of them read the shared configuration. It
 * then logs a banner and probes for Vault, recording the outcome in VaultHooks.vault. On disable,
 * it logs a closing banner from the same prefix and separator keys.
 */
package me.jalriro.links;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        // This runs before any getConfig read, so a missing config.yml is first copied from the
        // jar's bundled default and the keys read here and in the executors resolve.
        saveDefaultConfig();

        // getCommand returns null for a name not declared in plugin.yml, so each name here must be
        // declared there or setExecutor throws a NullPointerException.
        getCommand("links").setExecutor(new linksCommand(this));
        getCommand("Discord").setExecutor(new DiscordCommand(this));
        getCommand("Facebook").setExecutor(new FaceBookCommand(this));
        getCommand("Forum").setExecutor(new ForumCommand(this));
        getCommand("instagram").setExecutor(new InstagramCommand(this));
        getCommand("Twitter").setExecutor(new TwitterCommand(this));
        getCommand("web").setExecutor(new WebCommand(this));
        getCommand("Twitch").setExecutor(new TwitchCommand(this));
        getCommand("youtube").setExecutor(new youtubeCommand(this));

        // Both values are translated once and reused for every banner line below.
        String prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix"));
        String line = ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.line"));


        getLogger().info(line);
        getLogger().info(prefix + "Loading plugin!");
        getLogger().info(prefix + "Version: 1.0.1");
        getLogger().info(prefix + "Config loaded!");
        getLogger().info(prefix + "Messages loaded!");
        getLogger().info(prefix + "Plugin by: ExampleAuthor");
        getLogger().info(line);

        // The flag is set true first and cleared if a hook fails. setupChat is tried only after
        // setupPermissions succeeds, so a permissions failure skips the chat check. When Vault is
        // not enabled, the flag is left untouched.
        if (getServer().getPluginManager().isPluginEnabled("Vault")) {
            VaultHooks.vault = true;
            //checking permissions
            if (!VaultHooks.instance().setupPermissions()) {
                VaultHooks.vault = false;
                getLogger().warning("Vault not loaded: permissions not loaded!");
            } else if (!VaultHooks.instance().setupChat()) {
                VaultHooks.vault = false;
                getLogger().warning("Vault not loaded: chat not loaded!");
            } else {
                getLogger().info("Vault is loaded");
            }
        } else {
            getLogger().warning("Vault is not searched!");
        }
    }

    @Override
    public void onDisable() {
        // These are rebuilt from the config because onEnable kept them only as local variables.
        String prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix"));
        String line = ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.line"));

        getLogger().info(line);
        getLogger().info(prefix + "Version: 1.0.1");
        getLogger().info(prefix + "Config unloaded!");
        getLogger().info(prefix + "Messages unloaded!");
        getLogger().info(prefix + "Plugin by: ExampleAuthor");
        getLogger().info(line);

    }




}
