// Stand-in (stubs/) for Bukkit's FoodLevelChangeEvent: a player's food level would drop by one.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
}
