// Stand-in (stubs/) for Bukkit's static entry point: hands each call to the running stand-in server.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

import standin.Server;

public final class Bukkit {

    public static Server server;

    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }

    /** The online player of that name, else one who is not online, with the same offline-mode UUID. */
    public static OfflinePlayer getOfflinePlayer(final String name) {
        Player online = server.players.get(name);
        if (online != null) {
            return online;
        }
        return new OfflinePlayer() {
            public UUID getUniqueId() {
                return Server.uuid(name);
            }

            public String getName() {
                return name;
            }
        };
    }

    /** The exact name first, else the first online player whose name starts with it, ignoring case. */
    public static Player getPlayer(String name) {
        Player exact = server.players.get(name);
        if (exact != null) {
            return exact;
        }
        for (Player p : server.players.values()) {
            if (p.getName().toLowerCase().startsWith(name.toLowerCase())) {
                return p;
            }
        }
        return null;
    }

    public static void broadcastMessage(String message) {
        for (Player p : server.players.values()) {
            p.sendMessage(message);
        }
    }

    public static ScoreboardManager getScoreboardManager() {
        return new ScoreboardManager();
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }
}
