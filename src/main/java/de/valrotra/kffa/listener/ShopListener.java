/*
 * Sells items for points and lets players use them. Every click in the inventory titled as the
 * shop is cancelled. Clicking the potion or the cobweb there checks the balance, takes the price
 * and puts a named item into hotbar slot 2, replacing whatever was there. The bought items are
 * then locked against clicks by name. The speed potion is used by clicking with it. A cobweb is
 * placed like any block and cleared by BauenListener after 40 ticks.
 */
package de.valrotra.kffa.listener;

import de.valrotra.kffa.main.Points;
import de.valrotra.kffa.main.data;
import de.valrotra.kffa.sb.SB;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ShopListener implements Listener {

	// SPEED
	
	@EventHandler
	public void onBuySpeed(InventoryClickEvent e) {
		Player p = (Player)  e.getWhoClicked();
		// The shop is recognised by its title alone; clicks in other inventories pass through
		// untouched.
		if(e.getInventory().getName().equalsIgnoreCase("§8» §bShop")) {
			e.setCancelled(true);
			
			if(e.getCurrentItem() != null && e.getCurrentItem().getType() == Material.POTION) {
				// More than 29 means at least 30, which is the price. With 30 points the purchase
				// goes through and leaves 0; with 29 it is refused with a message and a sound.
				if(Points.getPoints(p) > 29) {
					Points.removePoints(p, 30);
					ItemStack item = new ItemStack(Material.POTION);
					ItemMeta im = item.getItemMeta();
					im.setDisplayName("§b§bKnockOut §8┃ §bSchnelligkeit");
					item.setItemMeta(im);
					item.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
					// Slot 2 is the shop's item slot, so a new purchase overwrites the previous
					// one.
					p.getInventory().setItem(2, item);
					// The scoreboard is redrawn so the lower balance shows right away.
					SB.setScoreboard(p);
					p.sendMessage(data.pr + "Du hast dir §bSchnelligkeit §7gekauft");
				} else {
					p.sendMessage(data.pr + "Du hast zu wenige §bCoins§7!");
					p.playSound(p.getLocation(), Sound.BAT_DEATH, 1, 1);
				}
			}
		}
	}
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
				 // Locks both bought items by name in any inventory, so they cannot be moved out
				 // of slot 2.
				 if(event.getCurrentItem() != null && event.getCurrentItem().getItemMeta() != null && event.getCurrentItem().getItemMeta().getDisplayName() != null)
				  if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§bKnockOut §8┃ §bSchnelligkeit") || event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§bKnockOut §8┃ §bCobWeb")) {
					  event.setCancelled(true);
				 }
	}
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_BLOCK) {
			if(e.getItem() != null && e.getItem().getType() == Material.POTION) {
				if(e.getItem().getItemMeta() != null && e.getItem().getItemMeta().getDisplayName() != null) {
					if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§bKnockOut §8┃ §bSchnelligkeit")) {
						Player p = e.getPlayer();
						// 1200 ticks is one minute at 20 ticks per second, and amplifier 1 is
						// Speed II. Slot 2, where the shop put the potion, is then emptied, so
						// each purchase gives one use.
						p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1200, 1));
						p.getInventory().setItem(2, new ItemStack(Material.AIR));
					}
				}
			}
		}
	}
	
	// WEB
	
	@EventHandler
	public void onBuyCobweb(InventoryClickEvent e) {
		Player p = (Player)  e.getWhoClicked();
		if(e.getInventory().getName().equalsIgnoreCase("§8» §bShop")) {
			e.setCancelled(true);
			
			if(e.getCurrentItem() != null && e.getCurrentItem().getType() == Material.WEB) {
				// Same rule as speed with a price of 15: the player needs more than 14 points, so
				// 15 points buys one cobweb and leaves 0.
				if(Points.getPoints(p) > 14) {
					Points.removePoints(p, 15);
					ItemStack item = new ItemStack(Material.WEB);
					ItemMeta im = item.getItemMeta();
					im.setDisplayName("§b§bKnockOut §8┃ §bCobWeb");
					item.setItemMeta(im);
					item.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
					p.getInventory().setItem(2, item);
					p.sendMessage(data.pr + "Du hast dir §bCobWeb §7gekauft");
					SB.setScoreboard(p);
				} else {
					p.sendMessage(data.pr + "Du hast zu wenige §bCoins§7!");
					p.playSound(p.getLocation(), Sound.BAT_DEATH, 1, 1);
				}
			}
		}
	}	
}
