/*
 * Clears the drops of every player death. With no player killer it also blanks the death message
 * and stops there. With a player killer it hides the message, resets the victim's level and counts
 * a death. The killer gets a kill, 10 points, one level and a hit sound, and both scoreboards are
 * refreshed.
 */
package de.valrotra.kffa.listener;

import de.valrotra.kffa.commands.Stats;
import de.valrotra.kffa.main.Points;
import de.valrotra.kffa.main.data;
import de.valrotra.kffa.sb.SB;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class death implements Listener {

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		final Player v = e.getEntity();
        final Player k = v.getKiller();
		if (e.getEntity() instanceof Player) {
			// A death with no player killer returns here, before k is used, so k is never null
			// below.
			if(!(v.getKiller() instanceof Player)) {
		        e.setDeathMessage("");
				e.getDrops().clear();
				return;
			}
	        if(v.getKiller() instanceof Player) {
	        	e.setDeathMessage(null);
	        	e.getDrops().clear();
	    		
		        v.sendMessage(data.pr + "Du wurdest von §b" + k.getName() + " §cgetötet.");
				v.setLevel(0);
				Stats.setDeaths(v, Stats.getDeaths(v)+1);
				SB.setScoreboard(v);
				
				k.sendMessage(data.pr + "Du hast §b" + v.getName() + " §agetötet!");
				k.sendMessage(data.pr + "Du hast §b10 §7Coins erhalten!");
				Points.addPoints(k, 10);
				Stats.setKills(k, Stats.getKills(k)+1);
				SB.setScoreboard(k);
				k.setLevel(k.getLevel()+1);
				k.playSound(k.getLocation(), Sound.SUCCESSFUL_HIT, 5, 10);
	        }
		}
	}
}
