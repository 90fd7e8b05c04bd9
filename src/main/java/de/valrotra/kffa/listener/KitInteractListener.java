/*
 * Opens the kit menu when a player clicks with the kit chooser from JoinItemsListener. The menu is
 * one row of nine slots holding filler panes and three kit icons. InteractNoListener handles
 * clicks in it by matching the same display names.
 */
package de.valrotra.kffa.listener;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class KitInteractListener implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		// These four actions cover every left and right click, on air or on a block.
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK
				|| e.getAction() == Action.LEFT_CLICK_BLOCK) {
			// Both the material and the name must match, so a plain ender chest does not open the
			// menu.
			if (e.getItem() != null && e.getItem().getType() == Material.ENDER_CHEST) {
				if (e.getItem().getItemMeta() != null && e.getItem().getItemMeta().getDisplayName() != null) {
					if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §bKit §7Auswahl")) {
						Player p = e.getPlayer();
						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
						// A null holder gives an inventory not tied to any block or entity; 9
						// slots make one row.
						Inventory inv = Bukkit.createInventory(null, 9, "§8» §bKits");

						// Glas Panes
						ItemStack glas = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
						glas.setAmount(1);
						ItemMeta GlasM = glas.getItemMeta();
						GlasM.setDisplayName("§8§8§8§8");
						glas.setItemMeta(GlasM);

						// The same black pane stack (data value 15) is put in all nine slots
						// first. The kit icons then overwrite slots 2, 4 and 6, leaving panes in
						// slots 0, 1, 3, 5, 7 and 8.
						for (int o = 0; o != 9; o++) {
							inv.setItem(o, glas);
						}

						// Rod
						ItemStack rod = createItem("§8» §bRod §7Kit", Material.FISHING_ROD, 1);

						// Enderman
						ItemStack enderman = createItem("§8» §bEnderman §7Kit", Material.ENDER_PEARL, 1);

						// BauArbeiter
						ItemStack blöcke = createItem("§8» §bBauarbeiter §7Kit", Material.SANDSTONE, 1);

						// These icon names must match the names in InteractNoListener's kit
						// handlers, apart from case, or clicking them does nothing.
						inv.setItem(2, rod);
						inv.setItem(4, enderman);
						inv.setItem(6, blöcke);
						p.openInventory(inv);
					}
				}
			}
		}
	}

	private ItemStack createItem(String name, Material material, int amount) {
		ItemStack item = new ItemStack(material);
		ItemMeta im = item.getItemMeta();
		item.setAmount(amount);
		im.setDisplayName(name);
		item.setItemMeta(im);
		return item;
	}

}
