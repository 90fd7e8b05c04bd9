/*
 * Admin command /addcoins <player> <coins>. It adds coins to an online player through
 * Points.addPoints, tells both the sender and the target, and then calls SB.setScoreboard for the
 * target.
 */
package de.valrotra.kffa.commands;

import de.valrotra.kffa.main.Points;
import de.valrotra.kffa.main.data;
import de.valrotra.kffa.sb.SB;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class addcoins implements CommandExecutor
{

    @Override
    public boolean onCommand(CommandSender p, Command cmd, String label, String[] args)
    {

        if (p.hasPermission("knockout.admin"))
        {
            if (args.length == 2)
            {
                // Only online players are found here, so an offline name ends in the "not online"
                // branch.
                Player Target = Bukkit.getPlayer(args[0]);
                if (Target != null)
                {
                    // A non-numeric amount makes parseInt throw NumberFormatException before any
                    // coins are added or any messages are sent.
                    int Coins = Integer.parseInt(args[1]);
                    Points.addPoints(Target, Coins);
                    p.sendMessage(data.pr + "Du hast jemanden Coins §bgegeben§7!" + "");
                    Target.sendMessage(data.pr + "Du du hast §bCoins §7bekommen!" + "");
                    // Called after addPoints, so it runs only once the change has been made.
                    SB.setScoreboard(Target);

                } else
                {
                    p.sendMessage(data.pr + "Der Spieler ist nicht §bOnline§7!" + "");
                }


            } else
            {
                p.sendMessage(data.pr  + "/addcoins <Spieler> <Coins>" + "");
            }
        } else
        {
            p.sendMessage(data.pr + "Dafür hast du keine §9Rechte§7!" + "");
        }

        return true;
    }
}
