/*
 * Keeps the map unbreakable and allows building only with sandstone and cobweb, then removes those
 * placed blocks on a timer. onPlace decides whether a placement stands. The two other place
 * handlers only schedule later changes to the block, chosen by the same materials.
 */
package de.valrotra.kffa.listener;

import de.valrotra.kffa.main.Main;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class BauenListener implements Listener {
	

	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		// Every block break is cancelled, whatever the player or block.
		e.setCancelled(true);
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		// Sandstone and cobweb placements are explicitly un-cancelled, and any other material is
		// cancelled.
		if(e.getBlock().getType() == Material.SANDSTONE) {
			e.setCancelled(false);
		}else
		if(e.getBlock().getType() == Material.WEB) {
			e.setCancelled(false);
		}else {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlaceSandstone(BlockPlaceEvent e) {
		if(e.getBlock().getType().equals(Material.SANDSTONE)) {
		
			// Delays are in server ticks. At the normal 20 ticks per second, 1*20 = 20 ticks (one
			// second) turns the sandstone into a redstone block, and 2*20 = 40 ticks turns it into
			// air.
			new BukkitRunnable() {

				@Override
				public void run() {
					if (e.getBlock() != null)
						e.getBlock().setType(Material.REDSTONE_BLOCK);
				}
			}.runTaskLater(Main.getPlugin(Main.class), 1*20L);
			
			new BukkitRunnable() {

				@Override
				public void run() {
					if (e.getBlock() != null)
						e.getBlock().setType(Material.AIR);
				}
			}.runTaskLater(Main.getPlugin(Main.class), 2*20L);
		}
	}
 
	//Cobweb
	@EventHandler
	public void onPlaceCobweb(BlockPlaceEvent e) {
		if(e.getBlock().getType().equals(Material.WEB)) {
			
			// Cobwebs stay for 40 ticks, then become air.
			new BukkitRunnable() {

				@Override
				public void run() {
					if (e.getBlock() != null)
						e.getBlock().setType(Material.AIR);
				}
			}.runTaskLater(Main.getPlugin(Main.class), 2*20L);
		}
	}
 
}
