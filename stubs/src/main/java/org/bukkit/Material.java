// Stand-in (stubs/) for Bukkit's Material: only the types the plug-in names.
package org.bukkit;

public enum Material {
    AIR, BARRIER, DEAD_BUSH, DIAMOND_SWORD, ENDER_CHEST, ENDER_PEARL, FISHING_ROD, MELON, PAPER, POTION,
    REDSTONE, REDSTONE_BLOCK, SANDSTONE, STAINED_GLASS_PANE, STICK, WEB
}
