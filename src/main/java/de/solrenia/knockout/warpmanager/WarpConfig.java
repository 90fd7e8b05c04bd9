/*
 * Stores and reads warp locations under "Warp.<key>" in plugins/KnockOutSystem/Warps.yml, where
 * the key is the WarpType's text, so SPAWN becomes "Warp.Spawn". Each call reloads the file from
 * disk, so set and get share no cached config.
 */
package de.solrenia.knockout.warpmanager;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

public class WarpConfig {
	
	public static enum WarpType {
		
		SPAWN("Spawn");

		private String key;
		
		WarpType(String key){
			this.key = key;
		}
		
		public String toString() {
			return key;
		} 
		
	}
	
	public static void set(Location loc, WarpType warpType) {
		File warpfile = FileAPI.getFile("plugins/KnockOutSystem/", "Warps.yml");
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(warpfile);
		FileAPI.set("Warp." + warpType.toString(), loc, warpfile, yml);
		FileAPI.save(warpfile, yml);
	}
	
	public static Location get(WarpType warpType) {
		File warpfile = FileAPI.getFile("plugins/KnockOutSystem/", "Warps.yml");
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(warpfile);
		// Returns null when no location has been saved for that warp yet.
		return (Location) FileAPI.get("Warp." + warpType.toString(), warpfile, yml);
	}

}
