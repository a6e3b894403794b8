package org.bukkit.command;

/**
 * Stand-in for Bukkit's PluginCommand: a command of a plug-in's plugin.yml, with its usage and executor.
 */
public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor; when there is none or it returns false, the usage goes to the sender. */
    public void execute(CommandSender sender, String label, String[] args) {
        // No permission or enabled check here, unlike Bukkit's execute.
        if (executor != null && executor.onCommand(sender, this, label, args)) {
            return;
        }
        if (usage != null) {
            for (String line : usage.replace("<command>", label).split("\n")) {
                sender.sendMessage(line);
            }
        }
    }
}
