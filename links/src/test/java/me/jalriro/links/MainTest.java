package me.jalriro.links;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.yaml.snakeyaml.Yaml;

class MainTest {
    /** Outside code: a plug-in named Vault, whose services each test registers itself. */
    public static class Vault extends JavaPlugin {
    }

    @TempDir
    Path folder;
    private final List<String> log = new ArrayList<>();
    private LinksServer links;

    @BeforeEach
    void load() throws Exception {
        // The flag is static and outlives a test, so it is reset here; without this, a value set
        // in one test would carry into the next.
        VaultHooks.vault = false; // as in a newly started server
        links = new LinksServer(folder);
        // Each record on the plug-in's logger is kept as its level and message, for example
        // "WARNING Vault is not searched!", so that tests can match whole log lines.
        links.links.getLogger().addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                log.add(record.getLevel() + " " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    private void enable() {
        links.server.getPluginManager().enablePlugin(links.links);
    }

    @Test
    void enableWritesTheConfigAndGivesEveryCommandItsExecutor() {
        enable();

        assertTrue(Files.isRegularFile(folder.resolve("plugins/Links/config.yml")));
        Map<String, Object> pluginYml = new Yaml().load(Main.class.getResourceAsStream("/plugin.yml"));
        // Every command named in plugin.yml must print the rule line first. In the stub, a command
        // without an executor prints only its usage.
        for (Object command : ((Map<?, ?>) pluginYml.get("commands")).keySet()) {
            assertEquals(LinksServer.LINE, links.run(command.toString()).get(0), command.toString());
        }
        assertTrue(log.contains("INFO §8[§bLinks§8] §7Loading plugin!"));
    }

    @Test
    void withoutVaultItWarnsAndLeavesVaultOff() {
        enable();

        assertTrue(log.contains("WARNING Vault is not searched!"));
        assertFalse(VaultHooks.vault);
    }

    /**
     * Vault is hooked only when both services are registered. A missing permission service and a
     * missing chat service each get their own warning; the case of both missing is not tested
     * here.
     */
    @ParameterizedTest
    @CsvSource({
            "true, true, true, INFO Vault is loaded",
            "false, true, false, WARNING Vault not loaded: permissions not loaded!",
            "true, false, false, WARNING Vault not loaded: chat not loaded!"})
    void withVaultItHooksOnlyWhenBothServicesAreThere(boolean permission, boolean chat, boolean vault, String message)
            throws Exception {
        Path vaultFolder = Files.createDirectory(folder.resolve("vault"));
        // This minimal plugin.yml names the nested Vault class, so the PluginManager can load it
        // from this folder and a plug-in named Vault is enabled before Links.
        Files.writeString(vaultFolder.resolve("plugin.yml"), "name: Vault\nmain: " + Vault.class.getName() + "\n");
        PluginManager plugins = links.server.getPluginManager();
        plugins.enablePlugin(plugins.loadPlugin(vaultFolder.toFile()));
        if (permission) {
            // An empty anonymous subclass is enough, because VaultHooks only checks that a
            // non-null provider is registered.
            links.server.getServicesManager().register(Permission.class, new Permission() { });
        }
        if (chat) {
            links.server.getServicesManager().register(Chat.class, new Chat() { });
        }

        enable();

        assertEquals(vault, VaultHooks.vault);
        // Passing log::toString puts the whole captured log into the failure message.
        assertTrue(log.contains(message), log::toString);
    }
}
