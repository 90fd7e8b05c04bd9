/*
 * Builds a fresh sidebar scoreboard on each call showing the player's name, kills, deaths and
 * points, then sets it on that player. Callers run it again after stats change.
 */
package de.valrotra.kffa.sb;

import de.valrotra.kffa.commands.Stats;
import de.valrotra.kffa.main.Points;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class SB {

	public static void setScoreboard(Player p) {
		Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective ob = sb.registerNewObjective("baum", "baum2");
		ob.setDisplaySlot(DisplaySlot.SIDEBAR);
		ob.setDisplayName("§bKnockOut");
		// Lines are ordered by descending score, from 13 at the top to 1 at the bottom. The blank
		// lines use different counts of spaces and the labels are padded because each entry text
		// must be unique on the objective.
		ob.getScore(" ").setScore(13);
		ob.getScore( "§8» §bWillkommen" + "            ").setScore(12);
		ob.getScore( "§8➜ §7" + p.getName()).setScore(11);
		ob.getScore("  ").setScore(10);
		ob.getScore( "§8» §bKills" + "            ").setScore(9);
		ob.getScore( "§8➜ §7 " + Stats.getKills(p) + "§7").setScore(8);
		ob.getScore("   ").setScore(7);
		ob.getScore( "§8» §bDeaths" + "            ").setScore(6);
		ob.getScore( "§8➜ §7 " + Stats.getDeaths(p) + "").setScore(5);
		ob.getScore("    ").setScore(4);
		ob.getScore( "§8» §bCoins" + "            ").setScore(3);
		ob.getScore( "§8➜ §7 " + Points.getPoints(p) + "§b").setScore(2);
		ob.getScore("     ").setScore(1);
		p.setScoreboard(sb);
	}
}
