// Stand-in (stubs/) for Bukkit's Entity: what can hit or be hit; here only players.
package org.bukkit.entity;

public interface Entity {
}
