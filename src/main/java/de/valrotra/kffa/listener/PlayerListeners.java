/*
 * Sets the arena's rules for players: no hunger loss, no item drops, no fall damage, and death
 * below the map. Hits made with the game's items deal zero damage, so fights run on knockback
 * alone.
 */
package de.valrotra.kffa.listener;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerListeners implements Listener {
	
	@EventHandler
	public void onChange(FoodLevelChangeEvent event) {
		event.setCancelled(true);
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent event) {
		event.setCancelled(true);
	}
	
	/**
	 * MONITOR runs this after all other handlers, and ignoreCancelled skips moves that are already
	 * cancelled.
	 */
	@EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
	public void onVoidEnter(PlayerMoveEvent e) {
		// getBlockY rounds down, so y -1.5 gives -2 and kills the player, while y -0.5 gives -1
		// and does not.
		if (e.getTo().getBlockY() < -1) {
			e.getPlayer().setHealth(0.0);
			// Respawns the player at once instead of leaving the death screen open.
			e.getPlayer().spigot().respawn();
		}
	}
	
	@EventHandler
	public void onPlayerHit(EntityDamageByEntityEvent e) {
		if (e.getDamager() instanceof Player && e.getEntity() instanceof Player) {
			Player Damager = (Player) e.getDamager();
			if (Damager.getItemInHand().getType() == Material.STICK) {
				// The damage is set to zero rather than the event being cancelled, so the hit
				// itself still goes through. Sticks, ender chests, rods, sandstone and pearls are
				// all treated the same way.
				e.setDamage(0.0);
				
		}else if(Damager.getItemInHand().getType() == Material.ENDER_CHEST) {
				e.setDamage(0.0);
		}else if(Damager.getItemInHand().getType() == Material.FISHING_ROD) {
			e.setDamage(0.0);
		}else if(Damager.getItemInHand().getType() == Material.SANDSTONE) {
			e.setDamage(0.0);
		}else if(Damager.getItemInHand().getType() == Material.ENDER_PEARL) {
			e.setDamage(0.0);
		}
	}
}
	
	@EventHandler
	public void onDamage(EntityDamageEvent event) {
		if (event.getCause() == EntityDamageEvent.DamageCause.FALL) {
			event.setCancelled(true);
		}
	}

}
