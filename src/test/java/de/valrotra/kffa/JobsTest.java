/*
 * Drives each player-facing feature through console lines and checks the printed output, the items
 * in inventories and open menus, and the values in the YAML files and Points afterwards.
 * ServerTest.start empties the plugins folder and boots a new server before every test, so each
 * balance starts at the 10 coins a new player file gets. Each run call returns only the output of
 * its own lines, so the earlier calls in a test just set the scene.
 */
package de.valrotra.kffa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.valrotra.kffa.commands.Stats;
import de.valrotra.kffa.main.Points;
import de.valrotra.kffa.main.data;

import org.bukkit.Bukkit;
import org.junit.Test;

/** One test for each job of the plug-in, played through the stand-in server's console. */
public class JobsTest extends ServerTest {

	@Test
	public void startSetsTheExecutorsAndTheSwitch() {
		// Every command that onEnable gives an executor must have one, and the command name is the
		// assertion message, so a failure names the command that has none.
		for (String command : new String[] {"setwarp", "joinquit", "stats", "addcoins", "removecoins", "coins", "shop"}) {
			assertNotNull(command, server.commands.get(command).getExecutor());
		}
		// The plugins folder starts empty, so joinquit.yml is missing and the JOINQUIT key reads
		// as false.
		assertFalse(data.joinquit);
	}

	@Test
	public void setwarpStoresTheSpawn() throws Exception {
		// The warp is typed as spawn but is expected back as Spawn, in both the reply and the YAML
		// key, and its coordinates are stored as doubles, hence x: 3.0.
		assertTrue(run("join Anna op", "move Anna 3 70 4", "Anna /setwarp spawn").contains("Du hast den Warp §bSpawn §7gesetzt."));
		String warps = file("plugins/KnockOutSystem/Warps.yml");
		assertTrue(warps, warps.contains("Spawn:") && warps.contains("x: 3.0") && warps.contains("y: 70.0"));
	}

	@Test
	public void joinGivesItemsCoinsSidebarAndSpawn() throws Exception {
		// Anna moves off the warp point after setting it, so only the stored warp can put Ben at
		// 3.0 70.0 4.0.
		run("join Anna op", "move Anna 3 70 4", "Anna /setwarp spawn", "move Anna 0 64 0");
		String out = run("join Ben", "show Ben");
		assertTrue(out.contains("Ben at world 3.0 70.0 4.0, health 20.0, food 20"));
		assertEquals("STICK x1 \"§8» §bStick\" {KNOCKBACK=1}", slot("Ben", 0));
		assertEquals("ENDER_CHEST x1 \"§8» §bKit §7Auswahl\" {DURABILITY=10}", slot("Ben", 8));
		// The sidebar must show Ben's name and the 10 coins of a new player file, and the game's
		// own join line must not appear.
		assertTrue(out.contains("§8➜ §7Ben") && out.contains("§8➜ §7 10§b"));
		assertFalse(out.contains("joined the game"));
		assertEquals(10, Points.getPoints(player("Ben")));
	}

	@Test
	public void quitWithTheSwitchOnTellsEveryone() throws Exception {
		run("join Anna op", "Anna /joinquit on", "join Ben");
		String out = run("quit Ben");
		assertTrue(out.contains("[Anna] §bKnockOut §8┃ §7§bBen §7hat KnockOut §cverlassen"));
		assertFalse(out.contains("left the game"));
	}

	@Test
	public void joinquitSwitchesAndSaves() throws Exception {
		assertTrue(run("join Anna op", "Anna /joinquit on").contains("Join & Quit Message ist nun §aaktiv§7!"));
		assertTrue(file("plugins/KnockOutSystem/joinquit.yml").contains("JOINQUIT: true"));
		assertTrue(run("join Ben").contains("[Anna] §bKnockOut §8┃ §7§bBen §7hat KnockOut §abeigetreten"));
		assertTrue(run("Anna /joinquit off").contains("§cdeaktiviert"));
		assertTrue(file("plugins/KnockOutSystem/joinquit.yml").contains("JOINQUIT: false"));
		assertEquals("", run("quit Ben"));
		assertTrue(run("/joinquit on").contains("[console] §bKnockOut §8┃ §7Join & Quit Message ist nun §aaktiv§7!"));
	}

	@Test
	public void coinsShowsTheBalance() throws Exception {
		String out = run("join Ben", "Ben /coins");
		assertTrue(out.contains("[Ben] §8)§7§m---------§8( §bKnockOut §8)§7§m---------§8("));
		assertTrue(out.contains("[Ben] §bKnockOut §8┃ §7Dein Guthaben §b10"));
	}

	@Test
	public void addcoinsGivesAndRefreshesTheSidebar() throws Exception {
		// Ben starts with 10 coins, and 10 + 40 = 50 must appear both in the refreshed sidebar and
		// in his file.
		String out = run("join Anna op", "join Ben", "Anna /addcoins Ben 40", "show Ben");
		assertTrue(out.contains("[Anna] §bKnockOut §8┃ §7Du hast jemanden Coins §bgegeben§7!"));
		assertTrue(out.contains("[Ben] §bKnockOut §8┃ §7Du du hast §bCoins §7bekommen!"));
		assertTrue(out.contains("§8➜ §7 50§b"));
		assertEquals(50, Points.getPoints(player("Ben")));
	}

	@Test
	public void removecoinsMayGoBelowZero() throws Exception {
		// 10 - 15 = -5, because the balance has no lower bound.
		String out = run("join Anna op", "join Ben", "Anna /removecoins Ben 15", "show Ben");
		assertTrue(out.contains("[Ben] §bKnockOut §8┃ §7Dir wurden §bCoins §7entfernt!!"));
		assertTrue(out.contains("§8➜ §7 -5§b"));
		assertEquals(-5, Points.getPoints(player("Ben")));
	}

	@Test
	public void statsOpensTheOwnStats() throws Exception {
		run("join Ben", "Ben /stats");
		assertEquals("§bKnockOut §8┃ §7Stats", player("Ben").openInventory.getName());
		// The expected menu layout is kills in slot 1, deaths in 2, name and coins in 4, KD in 6
		// and online time in 7. Only the online-time item's prefix is checked, since its value
		// varies.
		assertEquals("DIAMOND_SWORD x1 \"§8» §bKills\" [§8» §7Deine Kills §8» §b0]", open("Ben", 1));
		assertEquals("DEAD_BUSH x1 \"§8» §bTode\" [§8» §7Deine Tode §8» §b0]", open("Ben", 2));
		assertEquals("REDSTONE x1 \"§8» §7Stats von §bBen\" [§8» §7Deine Coins §8» §b10]", open("Ben", 4));
		assertEquals("MELON x1 \"§8» §bKD\" [§8» §7Deine KD §8» §b0.0]", open("Ben", 6));
		assertTrue(open("Ben", 7).startsWith("PAPER x1 \"§8» §bOnlineTime\""));
		for (int pane : new int[] {0, 3, 5, 8}) {
			assertTrue(open("Ben", pane).startsWith("STAINED_GLASS_PANE"));
		}
	}

	@Test
	public void statsNameShowsAnotherPlayersStats() throws Exception {
		// Anna knocks Ben into the void twice, which gives her two kills and Ben two deaths. She
		// then falls with no one hitting her, which counts nothing, and she quits, so /stats Anna
		// reads an offline player. The expected values are 10 + 2 × 10 = 30 coins and a KD of 2
		// kills over 0 deaths = 2.0.
		run("join Anna op", "join Ben", "hit Anna 0 Ben", "move Ben 0 -5 0", "hit Anna 0 Ben", "move Ben 0 -5 0",
				"move Anna 0 -5 0", "quit Anna", "Ben /stats Anna");
		assertEquals("DIAMOND_SWORD x1 \"§8» §bKills\" [§8» §7Deine Kills §8» §b2]", open("Ben", 1));
		assertEquals("DEAD_BUSH x1 \"§8» §bTode\" [§8» §7Deine Tode §8» §b0]", open("Ben", 2));
		assertEquals("REDSTONE x1 \"§8» §7Stats von §bAnna\" [§8» §7Deine Coins §8» §b30]", open("Ben", 4));
		assertEquals("MELON x1 \"§8» §bKD\" [§8» §7Deine KD §8» §b2.0]", open("Ben", 6));
		assertEquals(2, Stats.getDeaths(Bukkit.getOfflinePlayer("Ben")));
	}

	@Test
	public void shopOpens() throws Exception {
		run("join Ben", "Ben /shop");
		assertEquals("§8» §bShop", player("Ben").openInventory.getName());
		// The speed potion sits in slot 3 and the cobweb in slot 6, and every other slot holds a
		// glass pane.
		assertTrue(open("Ben", 3).startsWith("POTION x1 \"§8» §bSchnelligkeit\""));
		assertTrue(open("Ben", 6).startsWith("WEB x1 \"§8» §bCobWeb\""));
		for (int pane : new int[] {0, 1, 2, 4, 5, 7, 8}) {
			assertTrue(open("Ben", pane).startsWith("STAINED_GLASS_PANE"));
		}
	}

	@Test
	public void buyingChargesAndGivesTheItem() throws Exception {
		// 10 + 40 = 50 coins, minus 30 for the potion leaves 20. The cobweb then costs 15, which
		// leaves 5.
		run("join Anna op", "join Ben", "Anna /addcoins Ben 40", "Ben /shop");
		String out = run("click Ben 3", "show Ben");
		assertTrue(out.contains("[Ben] §bKnockOut §8┃ §7Du hast dir §bSchnelligkeit §7gekauft"));
		assertTrue(out.contains("§8➜ §7 20§b"));
		assertEquals("POTION x1 \"§b§bKnockOut §8┃ §bSchnelligkeit\" {DURABILITY=10}", slot("Ben", 2));
		assertTrue(run("click Ben 6").contains("Du hast dir §bCobWeb §7gekauft"));
		// The cobweb goes to slot 2 as well and replaces the potion bought first. The shop menu
		// stays open with its items unchanged.
		assertEquals("WEB x1 \"§b§bKnockOut §8┃ §bCobWeb\" {DURABILITY=10}", slot("Ben", 2));
		assertEquals(5, Points.getPoints(player("Ben")));
		assertTrue(open("Ben", 3).startsWith("POTION"));
	}

	@Test
	public void theSpeedPotionGivesSpeedTwo() throws Exception {
		run("join Anna op", "join Ben", "Anna /addcoins Ben 40", "Ben /shop", "click Ben 3");
		// Amplifier 1 is the second level of speed, and 1200 ticks last 60 seconds at 20 ticks a
		// second. The potion is used up, so slot 2 is empty.
		assertTrue(run("use Ben 2", "show Ben").contains("effect SPEED amplifier 1 for 1200 ticks"));
		assertNull(player("Ben").inventory.getItem(2));
	}

	@Test
	public void kitSelectorGivesAKit() throws Exception {
		// Using an empty slot and clicking while no menu is open must not raise an exception.
		assertFalse(run("join Ben", "use Ben 3", "click Ben 3").contains("Exception"));
		run("use Ben 8");
		assertEquals("§8» §bKits", player("Ben").openInventory.getName());
		assertEquals("FISHING_ROD x1 \"§8» §bRod §7Kit\"", open("Ben", 2));
		assertEquals("ENDER_PEARL x1 \"§8» §bEnderman §7Kit\"", open("Ben", 4));
		assertEquals("SANDSTONE x1 \"§8» §bBauarbeiter §7Kit\"", open("Ben", 6));
		String out = run("click Ben 2");
		// Choosing a kit closes the menu, puts the kit item in slot 1 and replaces the selector in
		// slot 8 with a barrier, so a second kit cannot be chosen.
		assertTrue(out.contains("[Ben] §bKnockOut §8┃ §7Du hast nun das §bRod §7Kit") && out.contains("[Ben] sound LEVEL_UP"));
		assertNull(player("Ben").openInventory);
		assertEquals("FISHING_ROD x1 \"§8» §bRod\" {DURABILITY=10}", slot("Ben", 1));
		assertEquals("BARRIER x1 \"§8» §7Du hast schon ein §bKit\"", slot("Ben", 8));
		run("join Cem", "use Cem 8", "click Cem 4");
		assertEquals("ENDER_PEARL x3 \"§8» §bEnderman\" {DURABILITY=10}", slot("Cem", 1));
	}

	/**
	 * After Ben has bought a potion and chosen the builder kit, clicks on his own slots and on the
	 * stats menu must leave every item where it was.
	 */
	@Test
	public void clicksOnTheArenaItemsAreRefused() throws Exception {
		run("join Anna op", "join Ben", "Anna /addcoins Ben 40", "Ben /shop", "click Ben 3", "use Ben 8", "click Ben 6");
		run("click Ben 0", "click Ben 1", "click Ben 2", "click Ben 8", "Ben /stats", "click Ben 4", "click Ben 0");
		assertTrue(slot("Ben", 0).startsWith("STICK") && slot("Ben", 1).startsWith("SANDSTONE"));
		assertTrue(slot("Ben", 2).startsWith("POTION") && slot("Ben", 8).startsWith("BARRIER"));
		assertTrue(open("Ben", 4).startsWith("REDSTONE") && open("Ben", 0).startsWith("STAINED_GLASS_PANE"));
	}

	@Test
	public void onlySandstoneAndCobwebAreBuiltAndTheyVanish() throws Exception {
		// Ben buys a cobweb (50 - 15 = 35 coins left) and takes the builder kit. He then places
		// sandstone from slot 1, the web from slot 2 and the stick from slot 0, and tries to break
		// the sandstone.
		run("join Anna op", "join Ben", "Anna /addcoins Ben 40", "Ben /shop", "click Ben 6", "use Ben 8", "click Ben 6");
		run("place Ben 1 5 64 5", "place Ben 2 6 64 6", "place Ben 0 7 64 7", "break Ben 5 64 5");
		// The sandstone and the web are placed, the stick places nothing, and the break is
		// refused, since the sandstone is still there.
		assertEquals("SANDSTONE\nWEB\nAIR\n", run("block 5 64 5", "block 6 64 6", "block 7 64 7"));
		// One placed block leaves 19 in the stack.
		assertEquals("SANDSTONE x19 \"§8» §bBausteine\" {DURABILITY=10}", slot("Ben", 1));
		assertTrue(slot("Ben", 0).startsWith("STICK"));
		// After 20 ticks the sandstone has turned into a redstone block while the web stays. After
		// 20 more ticks both blocks are gone.
		assertEquals("REDSTONE_BLOCK\nWEB\n", run("tick 20", "block 5 64 5", "block 6 64 6"));
		assertEquals("AIR\nAIR\n", run("tick 20", "block 5 64 5", "block 6 64 6"));
	}

	@Test
	public void aKillInTheVoidIsCounted() throws Exception {
		// Ben takes the Rod kit so that slot 1 holds an item he should lose when he dies.
		run("join Anna op", "join Ben", "use Ben 8", "click Ben 2");
		run("hit Anna 0 Ben");
		// A hit does no damage. The kill comes only from the fall into the void that follows.
		assertEquals(20, player("Ben").health, 0);
		String out = run("move Ben 0 -5 0", "show Ben", "show Anna");
		assertTrue(out.contains("[Ben] §bKnockOut §8┃ §7Du wurdest von §bAnna §cgetötet."));
		assertTrue(out.contains("[Anna] §bKnockOut §8┃ §7Du hast §bBen §agetötet!") && out.contains("[Anna] sound SUCCESSFUL_HIT"));
		assertFalse(out.contains("drops") || out.contains("died"));
		// No spawn warp is set in this test, so Ben respawns at 0 64 0 with full health. Anna's
		// level rises to 1 with her first kill.
		assertTrue(out.contains("Ben at world 0.0 64.0 0.0, health 20.0, food 20, level 0"));
		assertTrue(out.contains("Anna at world 0.0 64.0 0.0, health 20.0, food 20, level 1"));
		// The sidebar lines expected are a kill, a death and Anna's balance of 10 + 10 = 20.
		assertTrue(out.contains("§8➜ §7 1\n") && out.contains("§8➜ §7 1§7\n") && out.contains("§8➜ §7 20§b"));
		// Ben loses the kit item but gets the stick and the kit selector back.
		assertNull(player("Ben").inventory.getItem(1));
		assertTrue(slot("Ben", 0).startsWith("STICK") && slot("Ben", 8).startsWith("ENDER_CHEST"));
		assertEquals(1, Stats.getKills(player("Anna")));
		assertEquals(1, Stats.getDeaths(player("Ben")));
		assertEquals(20, Points.getPoints(player("Anna")));
	}

	@Test
	public void noHungerNoDropsNoFallDamage() throws Exception {
		// Starving, dropping and falling must print nothing and change neither food, health nor
		// the stick.
		assertEquals("", run("join Ben", "hunger Ben", "drop Ben 0", "fall Ben"));
		assertEquals(20, player("Ben").food);
		assertEquals(20, player("Ben").health, 0);
		assertTrue(slot("Ben", 0).startsWith("STICK"));
	}
}
