/*
 * Opens a one-row shop view for the sending player. Every slot is first filled with a filler pane,
 * then a speed potion goes into slot 3 and a cobweb into slot 6, each with lore naming its use and
 * price. This executor only builds and opens the inventory; it charges no coins and handles no
 * clicks. Non-player senders are refused before anything is built.
 */
package de.valrotra.kffa.commands;

import de.valrotra.kffa.main.data;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class shopcommand implements CommandExecutor
{
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        if (!(sender instanceof Player))
        {
            sender.sendMessage(data.pr + "Nur Spieler können diesen Command ausführen!");
            return true;
        }
        Player p = (Player) sender;
        Inventory inv = Bukkit.createInventory(null, 9, "§8» §bShop");
        // Pane with data value 15; the same stack goes into all nine slots before the two shop
        // items overwrite slots 3 and 6.
        ItemStack pane = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
        pane.setAmount(1);
        ItemMeta paneMeta = pane.getItemMeta();
        paneMeta.setDisplayName("§8§8§8§8");
        pane.setItemMeta(paneMeta);
        for(int i = 0; i != 9; i ++){
            inv.setItem(i, pane);
        }
        ItemStack potion = createItem("§8» §bSchnelligkeit", Material.POTION, 1);
        ItemMeta potionMeta = potion.getItemMeta();
        ArrayList<String> potionlore = new ArrayList<>();
        potionlore.add("§8§m------------------");
        potionlore.add("§8» §bSchnelligkeit");
        potionlore.add("§8• §bKlicke §7mit dem Trank §b§lRechtsklick §7in");
        potionlore.add("§8• §7die §bLuft §7und erhalte §bSchnelligkeit");
        potionlore.add("");
        // The price exists only as lore text; nothing here reads or deducts the 30 coins it names.
        potionlore.add("§8• §7Kostet §8» §b30 §7Coins");
        potionMeta.setLore(potionlore);
        potion.setItemMeta(potionMeta);
        ItemStack web = createItem("§8» §bCobWeb", Material.WEB, 1);
        ItemMeta webMeta = web.getItemMeta();
        ArrayList<String> weblore = new ArrayList<>();
        weblore.add("§8§m------------------");
        weblore.add("§8» §bCobWeb");
        weblore.add("§8• §bPlatziere §7das CobWeb auf der Map");
        weblore.add("§8• §7dann kannst du länger §büberleben");
        weblore.add("");
        weblore.add("§8• §7Kostet §8» §b15 §7Coins");
        webMeta.setLore(weblore);
        web.setItemMeta(webMeta);
        inv.setItem(3, potion);
        inv.setItem(6, web);
        p.openInventory(inv);
        return true;
    }

    /**
     * Builds a stack of the given material and amount with only a display name set. Callers add
     * lore by fetching the meta again and setting it back, as the potion and cobweb steps do.
     */
    private ItemStack createItem(String name, Material material, int amount){
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        item.setAmount(amount);
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
}
