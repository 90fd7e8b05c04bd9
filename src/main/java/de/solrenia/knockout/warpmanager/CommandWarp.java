/*
 * Handles the set-warp command for players. Only a player with the setwarps permission who passes
 * exactly one argument matching "spawn" in any case stores their current location as the spawn
 * warp through WarpConfig. Every other case gets a usage, permission or non-player message.
 */
package de.solrenia.knockout.warpmanager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandWarp implements CommandExecutor {
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("knockout.setwarps")) {
				if(!(args.length==1)) {
					p.sendMessage("§bKnockOut §8┃ §7Verwendung§8: §b/SetWarp §8<§bSPAWN>");	
				} else
				if(args[0].equalsIgnoreCase("spawn")) {
					
					WarpConfig.set(p.getLocation(), WarpConfig.WarpType.SPAWN);
					p.sendMessage("§bKnockOut §8┃ §7Du hast den Warp §bSpawn §7gesetzt.");
					
				} else {
					p.sendMessage("§bKnockOut §8┃ §7Verwendung§8: §b/SetWarp §8<§bSPAWN>");	
				}	
			} else {
				p.sendMessage("§bKnockOut §8┃ §cDu hast keine Berechtigung.");
			}
		} else {
			sender.sendMessage("§bKnockOut §8┃ §cDu bist kein Spieler.");
		}
		// Returning true in every branch stops Bukkit from also sending the command's registered
		// usage text.
		return true;
	}
	

}
