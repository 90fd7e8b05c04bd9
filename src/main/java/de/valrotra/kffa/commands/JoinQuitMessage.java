/*
 * Toggles the join/quit message switch through /joinquit on|off. The chosen value goes into the
 * shared flag data.joinquit and is written under the JOINQUIT key of joinquit.yml, so it survives
 * restarts. Any other argument, or a wrong argument count, prints the usage text instead.
 */
package de.valrotra.kffa.commands;

import de.valrotra.kffa.main.data;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class JoinQuitMessage implements CommandExecutor {
	
	/**
	 * Loaded once when the class loads and shared by every call, so each save writes this same
	 * in-memory configuration back to the file.
	 */
	public static File file = new File("plugins//KnockOutSystem//joinquit.yml");
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public boolean onCommand(CommandSender p, Command c, String label, String[] args) {
		// Only acts for the command named "joinquit" (case-insensitive); any other command given
		// to this executor does nothing.
		if(c.getName().equalsIgnoreCase("joinquit")) {
			if(p.hasPermission("joinquit.use")) {
				if(args.length == 1) {
					if(args[0].equalsIgnoreCase("on")) {
						if(p.hasPermission("joinquit.use")) {
							// The flag is set before saving, so the in-memory switch changes even
							// when writing the file fails.
							data.joinquit = true;
							p.sendMessage(data.pr+"Join & Quit Message ist nun §aaktiv§7!");
							cfg.set("JOINQUIT", true);
							try {
								cfg.save(file);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}else if(args[0].equalsIgnoreCase("off")) {
						if(p.hasPermission("joinquit.use")) {
							data.joinquit = false;
							p.sendMessage(data.pr+"Join & Quit Message ist nun §cdeaktiviert§7!");
							cfg.set("JOINQUIT", false);
							try {
								cfg.save(file);
							} catch (IOException e) {}
						}
					}else {
						p.sendMessage("");
						p.sendMessage(data.pr+"Benutze §b/joinquit §7on §8┃ §aAktivieren");
						p.sendMessage(data.pr+"Benutze §b/joinquit §7off §8┃ §cDeaktivieren");
						p.sendMessage("");
						p.sendMessage(data.pr+"Permission: §bjoinquit.use");
						p.sendMessage("");
					}
				}else {
					p.sendMessage("");
					p.sendMessage(data.pr+"Benutze §b/joinquit §7on §8┃ §aAktivieren");
					p.sendMessage(data.pr+"Benutze §b/joinquit §7off §8┃ §cDeaktivieren");
					p.sendMessage("");
					p.sendMessage(data.pr+"Permission: §bjoinquit.use");
					p.sendMessage("");
				}
			}
		}
		// Returning true on every path keeps Bukkit from also printing the command's usage line.
		return true;
	}

}
