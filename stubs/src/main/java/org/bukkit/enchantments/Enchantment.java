// Stand-in (stubs/) for Bukkit's Enchantment: only the two the plug-in puts on items.
package org.bukkit.enchantments;

public enum Enchantment {
    DURABILITY, KNOCKBACK
}
