/*
 * Replaces the default join and leave messages. Both are always suppressed, and a custom broadcast
 * with the player's name goes out only while data.joinquit is true. Joining players are also sent
 * to the spawn warp and given the scoreboard.
 */
package de.valrotra.kffa.listener;

import de.valrotra.kffa.main.data;
import de.valrotra.kffa.sb.SB;
import de.solrenia.knockout.warpmanager.WarpConfig;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinQuitListener implements Listener {
	
	//Join
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if(data.joinquit) {
			// A null message hides the built-in join line; the broadcast stands in for it.
			e.setJoinMessage(null);
			Bukkit.broadcastMessage(data.pr + "§b" + p.getName() + " §7hat KnockOut §abeigetreten");	
		} else if(!data.joinquit) {
			e.setJoinMessage(null);
		}
		p.teleport(WarpConfig.get(WarpConfig.WarpType.SPAWN));	
		
		p.teleport(WarpConfig.get(WarpConfig.WarpType.SPAWN));	
		
		p.teleport(WarpConfig.get(WarpConfig.WarpType.SPAWN));	
		
		p.teleport(WarpConfig.get(WarpConfig.WarpType.SPAWN));	
		
		p.teleport(WarpConfig.get(WarpConfig.WarpType.SPAWN));	
		// The scoreboard is set only after the player is at spawn.
		SB.setScoreboard(p);
	}

	
	
	//Leave
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if(data.joinquit) {
			// Quitting follows the same rule: the built-in line is always hidden, and the
			// broadcast is sent only when the flag is on.
			e.setQuitMessage(null);
			Bukkit.broadcastMessage(data.pr + "§b" + p.getName() + " §7hat KnockOut §cverlassen");	
		} else if(!data.joinquit) {
			e.setQuitMessage(null);
		}
	}
	
	
	
}
