/*
 * Checks the edge rules the features rest on: KD rounding and its zero cases, purchases refused
 * for too few coins, checks on permission, arguments and sender, deaths with no killer, and the
 * values that must survive a restart. Every test starts from an emptied plugins folder.
 */
package de.valrotra.kffa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.valrotra.kffa.commands.Stats;
import de.valrotra.kffa.main.Points;
import de.valrotra.kffa.main.data;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.junit.Test;

/** The rules, checks and error paths that the jobs rest on. */
public class RulesTest extends ServerTest {

	@Test
	public void kdIsRoundedHalfUpAndHandlesZero() {
		OfflinePlayer ben = Bukkit.getOfflinePlayer("Ben");
		Stats.setKills(ben, 2);
		Stats.setDeaths(ben, 3);
		// 2 / 3 = 0.666… is expected as exactly 0.667. With 0 deaths the KD equals the kills, and
		// with 0 kills it is 0.0 whatever the deaths.
		assertEquals(0.667, Stats.getKDRatio(ben), 0);
		Stats.setDeaths(ben, 0);
		assertEquals(2.0, Stats.getKDRatio(ben), 0);
		Stats.setKills(ben, 0);
		Stats.setDeaths(ben, 5);
		assertEquals(0.0, Stats.getKDRatio(ben), 0);
	}

	@Test
	public void tooFewCoinsBuyNothing() throws Exception {
		// The potion costs 30 and the cobweb 15, so a new player's 10 coins buy neither, and the
		// balance stays at 10.
		String out = run("join Ben", "Ben /shop", "click Ben 3");
		assertTrue(out.contains("[Ben] §bKnockOut §8┃ §7Du hast zu wenige §bCoins§7!") && out.contains("[Ben] sound BAT_DEATH"));
		assertTrue(run("click Ben 6").contains("zu wenige §bCoins"));
		assertEquals(10, Points.getPoints(player("Ben")));
		assertNull(player("Ben").inventory.getItem(2));
		assertTrue(open("Ben", 6).startsWith("WEB"));
	}

	@Test
	public void commandsCheckPermissionsArgumentsAndSender() throws Exception {
		run("join Anna op", "join Ben");
		assertTrue(run("Ben /setwarp spawn").contains("Du hast keine Berechtigung."));
		assertTrue(run("Anna /setwarp").contains("Verwendung§8: §b/SetWarp"));
		assertTrue(run("Anna /setwarp home").contains("Verwendung§8: §b/SetWarp"));
		assertTrue(run("/setwarp spawn").contains("[console] §bKnockOut §8┃ §cDu bist kein Spieler."));
		// Every /setwarp attempt was refused, so no warp file may have been written.
		assertFalse(new File("plugins/KnockOutSystem/Warps.yml").exists());
		assertTrue(run("Ben /addcoins Ben 5").contains("Dafür hast du keine §9Rechte§7!"));
		assertTrue(run("Anna /addcoins Ben").contains("/addcoins <Spieler> <Coins>"));
		assertTrue(run("Anna /removecoins Cem 5").contains("Der Spieler ist nicht §bOnline§7!"));
		assertEquals(10, Points.getPoints(player("Ben")));
		// A player who is not an op gets no reply at all to /joinquit.
		assertEquals("", run("Ben /joinquit on"));
		assertTrue(run("Anna /joinquit maybe").contains("Benutze §b/joinquit §7on §8┃ §aAktivieren"));
		assertTrue(run("/stats").contains("[console] §bKnockOut §8┃ §7Nur Spieler"));
	}

	@Test
	public void aDeathWithNoKillerCountsNothing() throws Exception {
		String out = run("join Ben", "use Ben 8", "click Ben 4", "move Ben 0 -5 0");
		assertFalse(out.contains("getötet") || out.contains("died") || out.contains("drops"));
		// A death with no killer must not even create the stats folder.
		assertFalse(new File("plugins/KnockOutStats").exists());
		assertEquals(20, player("Ben").health, 0);
		assertNull(player("Ben").inventory.getItem(1));
		assertTrue(slot("Ben", 8).startsWith("ENDER_CHEST"));
	}

	@Test
	public void theSwitchAndTheCoinsOutlastARestart() throws Exception {
		run("join Anna op", "Anna /joinquit on", "Anna /addcoins Anna 5");
		// Clearing the switch by hand means that true after the restart can only come from
		// joinquit.yml being read again. The coins are read back from the file: 10 + 5 = 15.
		data.joinquit = false;
		restart();
		assertTrue(data.joinquit);
		assertTrue(run("join Anna").contains("§bAnna §7hat KnockOut §abeigetreten"));
		assertEquals(15, Points.getPoints(player("Anna")));
	}
}
