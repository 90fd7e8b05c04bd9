// Stand-in (stubs/) for Bukkit's Listener: a class that holds event handlers.
package org.bukkit.event;

public interface Listener {
}
