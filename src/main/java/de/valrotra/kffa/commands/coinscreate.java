/*
 * On every join, calls Points.createStartFile and then Points.createPlayerFile for the joining
 * player, in that order.
 */
package de.valrotra.kffa.commands;

import de.valrotra.kffa.main.Points;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class coinscreate implements Listener
{
    @EventHandler
    public void onJoin(PlayerJoinEvent e)
    {
        Player p = e.getPlayer();
        Points.createStartFile();
        Points.createPlayerFile(p);

    }
}
