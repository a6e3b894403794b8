/*
 * Checks whether the server's Bukkit services manager holds a Vault Permission provider and a
 * Vault Chat provider, through one shared instance. Neither check reads or sets the public static
 * vault flag, and both can run in any order.
 */
package me.jalriro.links;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;
import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

public class VaultHooks {

    public static boolean vault;

    private static final VaultHooks instance = new VaultHooks();

    public static VaultHooks instance() {
        return instance;
    }

    public boolean setupPermissions() {
        return hasProvider(Permission.class);
    }

    public boolean setupChat() {
        return hasProvider(Chat.class);
    }

    private boolean hasProvider(Class<?> service) {
        RegisteredServiceProvider<?> rsp = Bukkit.getServicesManager().getRegistration(service);
        // A registration whose provider is null counts as no provider, so such a check gives
        // false.
        return rsp != null && rsp.getProvider() != null;
    }
}
