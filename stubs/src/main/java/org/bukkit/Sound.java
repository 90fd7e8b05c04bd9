// Stand-in (stubs/) for Bukkit's Sound: only the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
    BAT_DEATH, CLICK, LEVEL_UP, SUCCESSFUL_HIT
}
