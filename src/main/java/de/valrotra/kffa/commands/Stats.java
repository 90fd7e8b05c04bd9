/*
 * Builds a one-row stats inventory for a player and reads and writes that player's kill and death
 * counts. Each getter and setter opens its own YAML file, named by the player's UUID under
 * plugins/KnockOutStats/Userdata, so nothing is cached and each call sees the last saved value.
 * sendStats gathers kills, deaths and the K/D ratio from those files and coins from Points, then
 * opens the view. onCommand picks whose stats to show from the first argument.
 */
package de.valrotra.kffa.commands;

import de.valrotra.kffa.main.Points;
import de.valrotra.kffa.main.data;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Stats implements CommandExecutor
{

    /**
     * ********************************************************************
     * Opens the stats of player from in an Inventory for p, the player who asked for them.
     *
     ********************************************************************
     */


    public static void sendStats(OfflinePlayer from, CommandSender to, Player p)
    {
        // One-row chest with nine slots, titled with data.pr followed by "Stats".
        Inventory inv = Bukkit.createInventory(null, 9, data.pr + "Stats");
        ItemStack killsItem = new ItemStack(Material.DIAMOND_SWORD);
        ItemMeta killsMeta = killsItem.getItemMeta();
        killsItem.setAmount(1);
        killsMeta.setDisplayName("§8» §bKills");
        ArrayList<String> killsLore = new ArrayList<String>();
        killsLore.add("§8» §7Deine Kills §8» §b" + getKills(from));
        killsMeta.setLore(killsLore);
        killsItem.setItemMeta(killsMeta);

        ItemStack deathsItem = new ItemStack(Material.DEAD_BUSH);
        ItemMeta deathsMeta = deathsItem.getItemMeta();
        deathsItem.setAmount(1);
        deathsMeta.setDisplayName("§8» §bTode");
        ArrayList<String> deathsLore = new ArrayList<String>();
        deathsLore.add("§8» §7Deine Tode §8» §b" + getDeaths(from));
        deathsMeta.setLore(deathsLore);
        deathsItem.setItemMeta(deathsMeta);

        ItemStack coinsItem = new ItemStack(Material.REDSTONE);
        ItemMeta coinsMeta = coinsItem.getItemMeta();
        coinsItem.setAmount(1);
        // The coin item's name carries the viewed player's name, so this middle slot shows whose
        // stats are open.
        coinsMeta.setDisplayName("§8» §7Stats von §b" + from.getName());
        ArrayList<String> coinsLore = new ArrayList<String>();
        coinsLore.add("§8» §7Deine Coins §8» §b" + Points.getPoints(from));
        coinsMeta.setLore(coinsLore);
        coinsItem.setItemMeta(coinsMeta);
        ItemStack kdItem = new ItemStack(Material.MELON);
        ItemMeta kdMeta = kdItem.getItemMeta();
        kdItem.setAmount(1);
        kdMeta.setDisplayName("§8» §bKD");
        ArrayList<String> kdLore = new ArrayList<String>();
        kdLore.add("§8» §7Deine KD §8» §b" + getKDRatio(from));
        kdMeta.setLore(kdLore);
        kdItem.setItemMeta(kdMeta);
        ItemStack timeItem = new ItemStack(Material.PAPER);
        ItemMeta timeMeta = timeItem.getItemMeta();
        timeItem.setAmount(1);
        timeMeta.setDisplayName("§8» §bOnlineTime");
        ArrayList<String> timeLore = new ArrayList<String>();
        // Online time shows fixed text; no value is read for it.
        timeLore.add("§8» §7Deine OnlineTime §8» " + "§cWartung§7!");
        timeMeta.setLore(timeLore);
        timeItem.setItemMeta(timeMeta);
        // Filler pane with data value 15, built once and put into every slot before the stat items
        // overwrite their own slots.
        ItemStack pane = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
        {
            pane.setAmount(1);
            ItemMeta paneMeta = pane.getItemMeta();
            paneMeta.setDisplayName("§8§8§8§8");
            pane.setItemMeta(paneMeta);
        }
        // Fills slots 0 to 8. After the next five calls, slots 0, 3, 5 and 8 keep the pane, and
        // slots 1, 2, 4, 6 and 7 hold kills, deaths, coins, K/D and online time.
        for (int i = 0; i != 9; i++)
        {
            inv.setItem(i, pane);
        }
        inv.setItem(1, killsItem);
        inv.setItem(2, deathsItem);
        inv.setItem(4, coinsItem);
        inv.setItem(6, kdItem);
        inv.setItem(7, timeItem);

        // The view opens for p, so the requester sees another player's stats whenever from differs
        // from p.
        p.openInventory(inv);
    }

    /**
     * ********************************************************************
     * Returns the amount of kills of one player: p = The player which kill amount you want to know
     *
     *
     *********************************************************************
     */

    public static int getKills(OfflinePlayer p)
    {

        // A player with no file or no Stats.Kills entry reads as 0, since getInt falls back to 0
        // for a missing path.
        File file = new File("plugins/KnockOutStats/Userdata", p.getUniqueId() + ".yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        return config.getInt("Stats.Kills");
    }


    public static void setKills(OfflinePlayer p, int kills)
    {
        // Loads the whole file first, so the file's other keys are kept when it is saved back.
        File file = new File("plugins/KnockOutStats/Userdata", p.getUniqueId() + ".yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        config.set("Stats.Kills", kills);
        try
        {
            // A failed save is only printed to the console; the caller gets no signal, and the
            // count on disk stays unchanged.
            config.save(file);
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }


    public static int getDeaths(OfflinePlayer p)
    {
        File file = new File("plugins/KnockOutStats/Userdata", p.getUniqueId() + ".yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        // A missing file or key yields 0 deaths, which getKDRatio turns into a divisor of 1.
        return config.getInt("Stats.Deaths");
    }


    /**
     * Uses the same file layout as setKills; only the Stats.Deaths key changes.
     */
    public static void setDeaths(OfflinePlayer p, int deaths)
    {
        File file = new File("plugins/KnockOutStats/Userdata", p.getUniqueId() + ".yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        config.set("Stats.Deaths", deaths);

        try
        {
            config.save(file);
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * ********************************************************************
     * Returns the KD-Ratio of one player: kills/death (deaths cant be 0, because he can`t divide by 0)
     *
     ********************************************************************
     */


    public static double getKDRatio(OfflinePlayer p)
    {

        double kills = getKills(p);
        double deaths;
        // Zero kills return 0 at once, without reading the death count.
        if (kills == 0)
        {
            return 0;
        }

        // Zero deaths count as one, so 5 kills and 0 deaths give 5.0.
        if (getDeaths(p) == 0)
        {
            deaths = 1;
        } else
        {
            deaths = getDeaths(p);
        }

        // Example: 7 kills and 3 deaths give 2.3333..., which the next two steps round to 2.333.
        double kd = kills / deaths;
        BigDecimal result = new BigDecimal(kd);
        // Rounds to three decimal places, half up; 2 kills and 3 deaths give 0.666... and become
        // 0.667.
        result = result.setScale(3, BigDecimal.ROUND_HALF_UP);

        return result.doubleValue();
    }


    /**
     * ********************************************************************
     * Opens the own stats, if the command stats has executed with no arguments
     *
     ********************************************************************
     */

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {

        // Only a player can open stats, since the inventory opens for the sender.
        if (args.length == 0)
        {
            if (sender instanceof Player)
            {

                final Player p = (Player) sender;
                sendStats(p, p, p);
            } else
            {
                sender.sendMessage(data.pr + "Nur Spieler können diesen Command ausführen!");
            }
        } else if (sender instanceof Player)
        {
            // With any argument, only args[0] is used as the player name and further arguments are
            // ignored; the view still opens for the sender.
            sendStats(Bukkit.getOfflinePlayer(args[0]), sender, (Player) sender);
        } else
        {
            sender.sendMessage(data.pr + "Nur Spieler können diesen Command ausführen!");
        }
        return true;
    }
}
