// Stand-in (stubs/) for Bukkit's Player: an online player of the stand-in server. What he is sent is
// printed as "[NAME] text"; the server's console reads and changes the public fields.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;

import standin.Server;

public class Player implements CommandSender, OfflinePlayer, Entity {

    private final String name;
    private final boolean op;
    public final Inventory inventory = new Inventory(36, "Inventory");
    public final List<PotionEffect> effects = new ArrayList<PotionEffect>();
    public Location location;
    public double health = 20;
    public int food = 20, level, heldSlot;
    public boolean dead;
    public Player killer;
    public Inventory openInventory;
    public Scoreboard scoreboard;

    public Player(String name, boolean op, Location location) {
        this.name = name;
        this.op = op;
        this.location = location;
    }

    public void sendMessage(String message) {
        Bukkit.server.out.println("[" + name + "] " + message);
    }

    /** An op holds every permission, anyone else none. */
    public boolean hasPermission(String permission) {
        return op;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return Server.uuid(name);
    }

    public Location getLocation() {
        return location;
    }

    /** Nowhere to go (null) leaves the player where he is. */
    public boolean teleport(Location to) {
        if (to == null) {
            return false;
        }
        location = to;
        return true;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void updateInventory() {
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    public void closeInventory() {
        openInventory = null;
    }

    public ItemStack getItemInHand() {
        ItemStack item = inventory.getItem(heldSlot);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    /** Health at 0 or below is death. */
    public void setHealth(double health) {
        this.health = health;
        if (health <= 0) {
            Bukkit.server.die(this);
        }
    }

    public void setFoodLevel(int food) {
        this.food = food;
    }

    /** The stand-in has no flight, fire or health bar: these three change nothing. */
    public void setFlying(boolean flying) {
    }

    public void setFireTicks(int ticks) {
    }

    public void setHealthScale(double scale) {
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Player getKiller() {
        return killer;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Bukkit.server.out.println("[" + name + "] sound " + sound);
    }

    public boolean addPotionEffect(PotionEffect effect) {
        return effects.add(effect);
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {

        public void respawn() {
            Bukkit.server.respawn(Player.this);
        }
    }
}
