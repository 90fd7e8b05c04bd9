/*
 * Shared static values: the chat prefix put before messages and a join/quit flag that defaults to
 * false.
 */
package de.valrotra.kffa.main;

public class data {

	public static String pr = "§bKnockOut §8┃ §7";
	public static boolean joinquit = false;
}
