// Stand-in server (stubs/), not a Minecraft server: the small host behind the Bukkit stand-in. It
// loads plug-ins from their plugin.yml, runs their commands, keeps the online players, the world's
// blocks and the scheduled tasks, and carries out deaths and respawns.
package standin;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    public final PrintStream out;
    public final Map<String, Player> players = new LinkedHashMap<String, Player>();
    public final Map<String, Material> blocks = new HashMap<String, Material>();
    public final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    public final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    public final PluginManager pluginManager = new PluginManager();
    public final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            out.println("[console] " + message);
        }

        public boolean hasPermission(String permission) {
            return true;
        }
    };
    private final Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
    private long tick;

    /** The server's folder is the current one; plugins/ is made there if missing. */
    public Server(PrintStream out) {
        this.out = out;
        Bukkit.server = this;
        new File("plugins").mkdirs();
    }

    /** The offline-mode UUID of a name. */
    public static UUID uuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public static Location spawn() {
        return new Location("world", 0, 64, 0, 0, 0);
    }

    /**
     * Plug-ins load in sorted jar-name order and each gets only onEnable, whereas Bukkit orders
     * them by their depend and softdepend lists and calls onLoad on every plug-in before enabling
     * any.
     */
    public void loadPlugins() {
        File[] jars = new File("plugins").listFiles();
        Arrays.sort(jars);
        for (File jar : jars) {
            if (!jar.getName().endsWith(".jar")) {
                continue;
            }
            try (JarFile file = new JarFile(jar)) {
                ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
                load(loader, file.getInputStream(file.getEntry("plugin.yml")));
            } catch (Exception e) {
                e.printStackTrace();
                out.println("Could not load " + jar);
            }
        }
    }

    /** Makes the main class that plugin.yml names, registers its commands, then enables it. */
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader, InputStream pluginYml) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(pluginYml);
        Class<?> main = Class.forName((String) description.get("main"), true, loader);
        JavaPlugin plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
        plugins.add(plugin);
        // Only the command names are registered and the aliases in plugin.yml are ignored, while
        // Bukkit also registers each alias and the plugin-prefixed form of every name.
        Map<String, Object> names = (Map<String, Object>) description.get("commands");
        if (names != null) {
            for (String name : names.keySet()) {
                commands.put(name.toLowerCase(), new PluginCommand(name, plugin));
            }
        }
        plugin.onEnable();
        out.println("Enabled " + description.get("name") + " " + description.get("version"));
    }

    /** A command line without its slash goes to the executor of its command. */
    public void command(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command.");
            return;
        }
        try {
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            e.printStackTrace(out);
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
    }

    public void join(String name, boolean op) {
        Player player = new Player(name, op, spawn());
        players.put(name, player);
        announce(pluginManager.callEvent(new PlayerJoinEvent(player, name + " joined the game")).getJoinMessage());
    }

    public void quit(Player player) {
        PlayerQuitEvent event = pluginManager.callEvent(new PlayerQuitEvent(player, player.getName() + " left the game"));
        players.remove(player.getName());
        announce(event.getQuitMessage());
    }

    private void announce(String message) {
        if (message != null && !message.isEmpty()) {
            Bukkit.broadcastMessage(message);
        }
    }

    /** The inventory is offered as drops; what is left of them falls, and the inventory is emptied. */
    public void die(Player player) {
        if (player.dead) {
            return;
        }
        player.dead = true;
        List<ItemStack> drops = new ArrayList<ItemStack>();
        for (int slot = 0; slot < player.inventory.getSize(); slot++) {
            if (player.inventory.getItem(slot) != null) {
                drops.add(player.inventory.getItem(slot));
            }
        }
        PlayerDeathEvent event = pluginManager.callEvent(new PlayerDeathEvent(player, drops, player.getName() + " died"));
        announce(event.getDeathMessage());
        for (ItemStack drop : event.getDrops()) {
            out.println(player.getName() + " drops " + drop);
        }
        player.inventory.clear();
    }

    public void respawn(Player player) {
        if (!player.dead) {
            return;
        }
        Location at = pluginManager.callEvent(new PlayerRespawnEvent(player, spawn())).getRespawnLocation();
        player.location = at == null ? spawn() : at;
        // Health is reset to a fixed 20, whereas Bukkit restores the player's maximum health.
        player.health = 20;
        player.killer = null;
        player.dead = false;
    }

    /**
     * The same Runnable scheduled twice keeps only its latest due tick, since tasks are keyed by
     * the Runnable; Bukkit's scheduler makes a separate task for each call.
     */
    public void schedule(Runnable task, long delay) {
        tasks.put(task, tick + delay);
    }

    /** Each tick runs the tasks that fall due, in the order they were scheduled. */
    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            tick++;
            final List<Runnable> due = new ArrayList<Runnable>();
            for (Map.Entry<Runnable, Long> task : tasks.entrySet()) {
                if (task.getValue() <= tick) {
                    due.add(task.getKey());
                }
            }
            for (Runnable task : due) {
                tasks.remove(task);
                try {
                    task.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void stop() {
        // Plug-ins are disabled in the order they were loaded, whereas Bukkit disables them in
        // reverse order.
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
        out.println("Server stopped");
    }
}
