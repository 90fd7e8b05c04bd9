// Stand-in (stubs/) for Bukkit's BukkitRunnable: a task the stand-in server runs after a delay in ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

    public void runTaskLater(JavaPlugin plugin, long delay) {
        Bukkit.server.schedule(this, delay);
    }
}
