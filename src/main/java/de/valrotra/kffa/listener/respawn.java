package de.valrotra.kffa.listener;

import de.solrenia.knockout.warpmanager.WarpConfig;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class respawn implements Listener {

	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		e.setRespawnLocation(WarpConfig.get(WarpConfig.WarpType.SPAWN));
		p.getInventory().clear();

	      
		ItemStack kits = createItem("§8» §bKit §7Auswahl", Material.ENDER_CHEST, 1);
		kits.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		
		ItemStack stick = createItem("§8» §bStick", Material.STICK, 1);
		stick.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);
		
		p.getInventory().setItem(8, kits);
		p.getInventory().setItem(0, stick);
		p.updateInventory();

	}


	/**
	 * Builds a stack of one type, sets its amount and applies the display name through its item
	 * meta. The meta change only takes effect once it is passed back with setItemMeta.
	 */
	private ItemStack createItem(String name, Material type, int amount) {
		ItemStack item = new ItemStack(type);
		ItemMeta meta = item.getItemMeta();
		item.setAmount(amount);
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
}
