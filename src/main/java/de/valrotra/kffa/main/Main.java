package de.valrotra.kffa.main;

import de.solrenia.knockout.warpmanager.CommandWarp;
import de.valrotra.kffa.commands.JoinQuitMessage;
import de.valrotra.kffa.commands.Stats;
import de.valrotra.kffa.commands.addcoins;
import de.valrotra.kffa.commands.coinscreate;
import de.valrotra.kffa.commands.coinssee;
import de.valrotra.kffa.commands.removecoins;
import de.valrotra.kffa.commands.shopcommand;
import de.valrotra.kffa.listener.BauenListener;
import de.valrotra.kffa.listener.InteractNoListener;
import de.valrotra.kffa.listener.JoinItemsListener;
import de.valrotra.kffa.listener.JoinQuitListener;
import de.valrotra.kffa.listener.KitInteractListener;
import de.valrotra.kffa.listener.PlayerListeners;
import de.valrotra.kffa.listener.ShopListener;
import de.valrotra.kffa.listener.death;
import de.valrotra.kffa.listener.respawn;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class, named in plugin.yml: hands the commands and listeners to the server.
 */
public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		// The switch saved by /joinquit is read back, so it lasts across a restart.
		data.joinquit = JoinQuitMessage.cfg.getBoolean("JOINQUIT");

		getCommand("setwarp").setExecutor(new CommandWarp());
		getCommand("joinquit").setExecutor(new JoinQuitMessage());
		getCommand("stats").setExecutor(new Stats());
		getCommand("addcoins").setExecutor(new addcoins());
		getCommand("removecoins").setExecutor(new removecoins());
		getCommand("coins").setExecutor(new coinssee());
		getCommand("shop").setExecutor(new shopcommand());

		PluginManager pm = Bukkit.getPluginManager();
		// coinscreate comes first, so that a new player's sidebar already shows his 10 coins.
		pm.registerEvents(new coinscreate(), this);
		pm.registerEvents(new BauenListener(), this);
		pm.registerEvents(new InteractNoListener(), this);
		pm.registerEvents(new JoinItemsListener(), this);
		pm.registerEvents(new JoinQuitListener(), this);
		pm.registerEvents(new KitInteractListener(), this);
		pm.registerEvents(new PlayerListeners(), this);
		pm.registerEvents(new ShopListener(), this);
		pm.registerEvents(new death(), this);
		pm.registerEvents(new respawn(), this);
	}
}
