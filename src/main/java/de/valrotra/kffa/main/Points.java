/*
 * Keeps each player's point balance as the "Points" integer in a per-player YAML file named by
 * UUID under plugins/KnockOutCoins/. Every method reloads the file from disk, and writers save it
 * straight back, so no state is held between calls. createStartFile makes the folder, and
 * createPlayerFile seeds new players with 10 points. A player with no file reads as 0.
 */
package de.valrotra.kffa.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Points {
	
    public static int getPoints(OfflinePlayer p) {

		File Stat = new File("plugins/KnockOutCoins/" + p.getUniqueId() + ".yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(Stat);
		
        return cfg.getInt("Points");
    }
    
    public static void setPoints(Player p, int amount) {
    	File Stat = new File("plugins/KnockOutCoins/" + p.getUniqueId() + ".yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(Stat);
		
    	cfg.set("Points", amount);
		try
        {
            cfg.save(Stat);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public static void addPoints(Player p, int amount) {
    	File Stat = new File("plugins/KnockOutCoins/" + p.getUniqueId() + ".yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(Stat);
		
    	// Read-modify-write: the stored value, or 0 if absent, plus the amount, so 10 plus 10
    	// saves 20.
    	cfg.set("Points", cfg.getInt("Points")+amount);
		try
        {
            cfg.save(Stat);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public static void removePoints(Player p, int amount) {
    	File Stat = new File("plugins/KnockOutCoins/" + p.getUniqueId() + ".yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(Stat);
		
    	// The balance may go negative: 5 minus 10 saves -5.
    	cfg.set("Points", cfg.getInt("Points")-amount);
		try
        {
            cfg.save(Stat);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public static void createStartFile() {
    	File statsFolder = new File("plugins/KnockOutCoins/");
		if(!statsFolder.exists()) {
			// mkdir creates only the last folder, so plugins/ must already exist.
			statsFolder.mkdir();
		}
    }
    
    public static void createPlayerFile(Player p)  {
    	File Stat = new File("plugins/KnockOutCoins/" + p.getUniqueId() + ".yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(Stat);
		if(!Stat.exists()){
			try
			{
				Stat.createNewFile();
				cfg.set("Points", 10);
				cfg.save(Stat);
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
    }
}
