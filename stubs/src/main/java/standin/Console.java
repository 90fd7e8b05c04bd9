// Stand-in server's console (stubs/): the start command's main. It runs the stand-in server in the
// current folder, loads plugins/*.jar, then carries out one action per line of standard input.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;

public class Console {

    private final Server server;
    private final PluginManager events;
    private final PrintStream out;

    public Console(Server server) {
        this.server = server;
        this.events = server.pluginManager;
        this.out = server.out;
    }

    public static void main(String[] args) throws Exception {
        System.setErr(new PrintStream(new FileOutputStream(FileDescriptor.err), true, "UTF-8"));
        Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        server.loadPlugins();
        Console console = new Console(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && console.exec(line)) {
            continue;
        }
        server.stop();
    }

    /** Carries out one line of the console; false once it says stop. */
    public boolean exec(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            if (a[0].startsWith("/")) {
                server.command(server.console, line.trim().substring(1));
            } else if (a.length > 1 && a[1].startsWith("/")) {
                server.command(player(a[0]), line.trim().substring(a[0].length()).trim().substring(1));
            } else {
                return act(a);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            out.println("Missing argument or no such slot: " + line);
        } catch (IllegalArgumentException e) {
            out.println(e.getMessage());
        }
        return true;
    }

    private boolean act(String[] a) {
        switch (a[0]) {
            case "":
                break;
            case "join":
                server.join(a[1], a.length > 2 && a[2].equals("op"));
                break;
            case "quit":
                server.quit(player(a[1]));
                break;
            case "use": {
                Player p = hold(a);
                events.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.inventory.getItem(p.heldSlot)));
                break;
            }
            case "click": {
                Player p = player(a[1]);
                int slot = Integer.parseInt(a[2]);
                Inventory inventory = p.openInventory != null ? p.openInventory : p.inventory;
                ItemStack current = inventory.getItem(slot) == null ? new ItemStack(Material.AIR) : inventory.getItem(slot);
                if (!events.callEvent(new InventoryClickEvent(p, inventory, current)).isCancelled()) {
                    // A click that is not cancelled only empties the slot here. A real server
                    // would instead pick the stack up onto the cursor or move it, depending on the
                    // kind of click.
                    inventory.setItem(slot, null);
                }
                break;
            }
            case "place":
                place(hold(a), block(a, 3));
                break;
            case "break": {
                player(a[1]);
                Block block = block(a, 2);
                if (!events.callEvent(new BlockBreakEvent(block)).isCancelled()) {
                    block.setType(Material.AIR);
                }
                break;
            }
            case "move":
                move(player(a[1]), new Location("world", Double.parseDouble(a[2]), Double.parseDouble(a[3]),
                        Double.parseDouble(a[4]), 0, 0));
                break;
            case "hit": {
                Player hitter = hold(a);
                Player victim = player(a[3]);
                // Every hit does a fixed 1 damage here, and every fall does 3. A real server works
                // the amount out from the weapon or the fall height.
                damage(victim, new EntityDamageByEntityEvent(hitter, victim, 1), hitter);
                break;
            }
            case "fall": {
                Player p = player(a[1]);
                damage(p, new EntityDamageEvent(p, EntityDamageEvent.DamageCause.FALL, 3), null);
                break;
            }
            case "hunger": {
                Player p = player(a[1]);
                if (!events.callEvent(new FoodLevelChangeEvent()).isCancelled()) {
                    // Unlike Bukkit's FoodLevelChangeEvent, this event carries no new food level
                    // for a handler to change, so food drops by exactly one when the event is not
                    // cancelled.
                    p.food--;
                }
                break;
            }
            case "drop": {
                Player p = player(a[1]);
                int slot = Integer.parseInt(a[2]);
                ItemStack item = p.inventory.getItem(slot);
                // A drop that is not cancelled only clears the slot and prints the stack here. A
                // real server spawns an item entity in the world, which the event then exposes.
                if (item != null && !events.callEvent(new PlayerDropItemEvent(p)).isCancelled()) {
                    p.inventory.setItem(slot, null);
                    out.println(p.getName() + " drops " + item);
                }
                break;
            }
            case "tick":
                server.tick(Integer.parseInt(a[1]));
                break;
            case "show":
                show(player(a[1]));
                break;
            case "block":
                out.println(block(a, 1).getType());
                break;
            case "stop":
                return false;
            default:
                out.println("Unknown verb: " + a[0]);
        }
        return true;
    }

    private Player player(String name) {
        Player p = server.players.get(name);
        if (p == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return p;
    }

    /** The player a[1] takes hotbar slot a[2] in hand. */
    private Player hold(String[] a) {
        Player p = player(a[1]);
        int slot = Integer.parseInt(a[2]);
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("No hotbar slot " + slot);
        }
        p.heldSlot = slot;
        return p;
    }

    private Block block(String[] a, int from) {
        return new Block(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    /** A refused place puts the old block back; else the held stack loses one. */
    private void place(Player p, Block block) {
        ItemStack item = p.inventory.getItem(p.heldSlot);
        if (item == null) {
            out.println(p.getName() + " holds nothing to place");
            return;
        }
        Material before = block.getType();
        block.setType(item.getType());
        if (events.callEvent(new BlockPlaceEvent(block)).isCancelled()) {
            block.setType(before);
        } else {
            item.setAmount(item.getAmount() - 1);
            if (item.getAmount() == 0) {
                p.inventory.setItem(p.heldSlot, null);
            }
        }
    }

    /** A refused move goes back, unless a teleport during the event moved the player elsewhere. */
    private void move(Player p, Location to) {
        Location from = p.location;
        p.location = to;
        if (events.callEvent(new PlayerMoveEvent(p, to)).isCancelled() && p.location == to) {
            p.location = from;
        }
    }

    private void damage(Player victim, EntityDamageEvent event, Player hitter) {
        if (!events.callEvent(event).isCancelled()) {
            if (hitter != null) {
                victim.killer = hitter;
            }
            victim.setHealth(victim.health - event.getDamage());
        }
    }

    private void show(Player p) {
        out.println(p.getName() + " at " + p.location + ", health " + p.health + ", food " + p.food + ", level " + p.level);
        for (PotionEffect effect : p.effects) {
            out.println("  effect " + effect);
        }
        slots("inventory", p.inventory);
        if (p.openInventory != null) {
            slots("open \"" + p.openInventory.getName() + "\"", p.openInventory);
        }
        Objective sidebar = p.scoreboard == null ? null : p.scoreboard.getObjective(DisplaySlot.SIDEBAR);
        if (sidebar != null) {
            out.println("  sidebar " + sidebar.getDisplayName());
            for (Score score : sidebar.getScores()) {
                out.println("    " + score.getScore() + " " + score.getEntry());
            }
        }
    }

    private void slots(String title, Inventory inventory) {
        out.println("  " + title + ":");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                out.println("    " + slot + ": " + inventory.getItem(slot));
            }
        }
    }
}
