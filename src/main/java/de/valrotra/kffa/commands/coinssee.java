/*
 * Shows the sending player their own coin balance from Points.getPoints, framed by two divider
 * lines and blank spacer lines. Console senders get a refusal instead.
 */
package de.valrotra.kffa.commands;

import de.valrotra.kffa.main.Points;
import de.valrotra.kffa.main.data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class coinssee implements CommandExecutor
{

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {

        if (!(sender instanceof Player))
        {
            sender.sendMessage(data.pr + "Nur Spieler können diesen Command ausführen!");
            // Returns early, so the cast to Player below only runs for players.
            return true;
        }
        Player p = (Player) sender;

        p.sendMessage("§8)§7§m---------§8( §bKnockOut §8)§7§m---------§8(" + "");
        p.sendMessage("" + "");
        p.sendMessage(data.pr + "Dein Guthaben §b"+ Points.getPoints(p) + "");
        p.sendMessage("" + "");
        p.sendMessage("§8)§7§m---------§8( §bKnockOut §8)§7§m---------§8(" + "");

        return true;
    }
}
