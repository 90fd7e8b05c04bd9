/*
 * Resets each joining player to a fixed start. The inventory is emptied, the stick goes in slot 0
 * and the kit chooser in slot 8, health and food are set to full, and flight and fire are cleared.
 * The player then gets the scoreboard and is teleported to the spawn warp. KitInteractListener
 * opens the kit menu from the slot-8 chooser, and the kit handlers later replace that chooser with
 * a barrier.
 */
package de.valrotra.kffa.listener;

import de.valrotra.kffa.sb.SB;
import de.solrenia.knockout.warpmanager.WarpConfig;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class JoinItemsListener implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		// Alle Items in Inventar werden gelöscht
		p.getInventory().clear();

		// KitAuswahl
		ItemStack kits = createItem("§8» §bKit §7Auswahl", Material.ENDER_CHEST, 1);
		// The level-10 unbreaking enchantment is added unsafely, since it is above the normal
		// maximum.
		kits.addUnsafeEnchantment(Enchantment.DURABILITY, 10);

		// Stick
		ItemStack stick = createItem("§8» §bStick", Material.STICK, 1);
		// Knockback level 1 on the stick. PlayerListeners sets the damage of stick hits to zero,
		// so only the push remains.
		stick.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);

		// Set's Items //

		p.getInventory().setItem(8, kits);

		p.getInventory().setItem(0, stick);

		// Sends the changed inventory to the client right away.
		p.updateInventory();

		// Setz Player Stats //

		// Set HP
		p.setHealth(20D);

		// Set Hunger
		p.setFoodLevel(20);

		// Cant Fly
		p.setFlying(false);

		// setFireTicks
		p.setFireTicks(0);

		// setHealthScale
		p.setHealthScale(2D);
		
		// SB
		SB.setScoreboard(p);
		
		// Teleport
		p.teleport(WarpConfig.get(WarpConfig.WarpType.SPAWN));
		
		p.teleport(WarpConfig.get(WarpConfig.WarpType.SPAWN));	
		
		p.teleport(WarpConfig.get(WarpConfig.WarpType.SPAWN));	
		
		p.teleport(WarpConfig.get(WarpConfig.WarpType.SPAWN));	
		
		p.teleport(WarpConfig.get(WarpConfig.WarpType.SPAWN));
				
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
