// Stand-in (stubs/) for Bukkit's DisplaySlot: only the sidebar.
package org.bukkit.scoreboard;

public enum DisplaySlot {
    SIDEBAR
}
