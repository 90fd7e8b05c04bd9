/*
 * Handles clicks on items in any inventory by matching their display names case-insensitively. For
 * hotbar items, stats entries and the filler panes, the click is only cancelled, so these items
 * cannot be moved. Each of the three kit names from the menu built in KitInteractListener hands
 * out a kit. The chosen item goes into hotbar slot 1, and a barrier replaces slot 8, where the
 * join handler put the kit chooser. The barrier's name is itself in the protected list, so it
 * stays in place as well.
 */
package de.valrotra.kffa.listener;

import de.valrotra.kffa.main.data;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InteractNoListener implements Listener {

	@EventHandler
	public void onProtectedItemClick(InventoryClickEvent event) {
		// The item, its meta and its name are all checked for null first, since empty slots and
		// items without meta reach this handler too.
		if (event.getCurrentItem() != null && event.getCurrentItem().getItemMeta() != null
				&& event.getCurrentItem().getItemMeta().getDisplayName() != null)
			if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §bKit §7Auswahl")
					|| event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §bStick")
					|| event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §bRod")
					|| event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8§8§8§8")
					|| event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §7Du hast schon ein §bKit")
					|| event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §bBausteine")
					|| event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §bEnderman")) {
				// Only the click is cancelled; nothing is handed out for these names.
				event.setCancelled(true);
			}
	}

	@EventHandler
	public void onStatsClick(InventoryClickEvent event) {
		// One of the stats names is built from the clicking player's own name, so the player is
		// needed before the check.
		Player p = (Player) event.getWhoClicked();
		if (event.getCurrentItem() != null && event.getCurrentItem().getItemMeta() != null
				&& event.getCurrentItem().getItemMeta().getDisplayName() != null)
			if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §bKills")
					|| event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §bTode")
					|| event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §bKD")
					|| event.getCurrentItem().getItemMeta().getDisplayName()
							.equalsIgnoreCase("§8» §7Stats von §b" + p.getName())
					|| event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §bKD")
					|| event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §bOnlineTime")
					|| event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8§8§8§8")) {
				event.setCancelled(true);
			}
	}

	// RodKit

	@EventHandler
	public void onRodKitClick(InventoryClickEvent event) {
		if (event.getCurrentItem() != null && event.getCurrentItem().getItemMeta() != null
				&& event.getCurrentItem().getItemMeta().getDisplayName() != null)
			if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §bRod §7Kit")) {
				// Cancelling keeps the kit icon from being taken out of the menu.
				event.setCancelled(true);
				
				// Kit RodKit
				Player p = (Player) event.getWhoClicked();
				// The menu is closed before the player's inventory is changed.
				p.closeInventory();
				ItemStack rod = createItem("§8» §bRod", Material.FISHING_ROD, 1);
				// addUnsafeEnchantment accepts level 10 even though it is above the enchantment's
				// normal maximum.
				rod.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
				ItemStack barrier = new ItemStack(Material.BARRIER);
				ItemMeta barriermeta = barrier.getItemMeta();
				barriermeta.setDisplayName("§8» §7Du hast schon ein §bKit");
				barrier.setItemMeta(barriermeta);
				// Slot 8 is the last hotbar slot. The barrier overwrites the kit chooser, so the
				// kit menu can no longer be opened from there.
				p.getInventory().setItem(8, barrier);
				p.getInventory().setItem(1, rod);
				p.sendMessage(data.pr + "Du hast nun das §bRod §7Kit");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
			}
	}

	// BauarbeiterKit

	@EventHandler
	public void onBauarbeiterKitClick(InventoryClickEvent event) {
		if (event.getCurrentItem() != null && event.getCurrentItem().getItemMeta() != null
				&& event.getCurrentItem().getItemMeta().getDisplayName() != null)
			if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §bBauarbeiter §7Kit")) {
				event.setCancelled(true);

				// Kit Bauarbeiter
				Player p = (Player) event.getWhoClicked();
				p.closeInventory();
				// The builder kit gives a stack of 20 sandstone. BauenListener allows sandstone to
				// be placed and turns each placed block into air after 40 ticks.
				ItemStack blöcke = createItem("§8» §bBausteine", Material.SANDSTONE, 20);
				blöcke.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
				ItemStack barrier = new ItemStack(Material.BARRIER);
				ItemMeta barriermeta = barrier.getItemMeta();
				barriermeta.setDisplayName("§8» §7Du hast schon ein §bKit");
				barrier.setItemMeta(barriermeta);
				p.getInventory().setItem(8, barrier);
				p.getInventory().setItem(1, blöcke);
				p.sendMessage(data.pr + "Du hast nun das §bBauarbeiter §7Kit");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
			}
	}

	// EndermanKit

	@EventHandler
	public void onEndermanKitClick(InventoryClickEvent event) {
		if (event.getCurrentItem() != null && event.getCurrentItem().getItemMeta() != null
				&& event.getCurrentItem().getItemMeta().getDisplayName() != null)
			if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §bEnderman §7Kit")) {
				event.setCancelled(true);

				// Kit Enderman
				Player p = (Player) event.getWhoClicked();
				p.closeInventory();
				// This kit consists of three ender pearls.
				ItemStack enderman = createItem("§8» §bEnderman", Material.ENDER_PEARL, 3);
				enderman.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
				ItemStack barrier = new ItemStack(Material.BARRIER);
				ItemMeta barriermeta = barrier.getItemMeta();
				barriermeta.setDisplayName("§8» §7Du hast schon ein §bKit");
				barrier.setItemMeta(barriermeta);
				p.getInventory().setItem(8, barrier);
				p.getInventory().setItem(1, enderman);
				p.sendMessage(data.pr + "Du hast nun das §bEnderman §7Kit");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
			}
	}

	// Item's

	private ItemStack createItem(String name, Material material, int amount) {
		// Builds a named stack: the amount is set on the stack, the name on its meta, and the meta
		// is written back with setItemMeta, because getItemMeta hands out a copy.
		ItemStack item = new ItemStack(material);
		ItemMeta im = item.getItemMeta();
		item.setAmount(amount);
		im.setDisplayName(name);
		item.setItemMeta(im);
		return item;
	}

}
