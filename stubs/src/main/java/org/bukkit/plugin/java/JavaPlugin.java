// Stand-in (stubs/) for Bukkit's JavaPlugin: a plug-in's main class, made and enabled by the server.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** A command this plug-in's plugin.yml names, else null. */
    public PluginCommand getCommand(String name) {
        PluginCommand command = Bukkit.server.commands.get(name.toLowerCase());
        return command != null && command.getPlugin() == this ? command : null;
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        for (JavaPlugin plugin : Bukkit.server.plugins) {
            if (type.isInstance(plugin)) {
                return type.cast(plugin);
            }
        }
        throw new IllegalArgumentException(type.getName() + " is not loaded");
    }
}
