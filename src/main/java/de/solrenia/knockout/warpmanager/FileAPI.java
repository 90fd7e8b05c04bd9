/*
 * Static helpers that work on a File and YamlConfiguration pair passed in by the caller. The
 * config object holds all state, so set only changes memory until save writes it to the file.
 * createFile uses a "Created" key as the marker that the file was set up, writing it and saving in
 * both branches.
 */
package de.solrenia.knockout.warpmanager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileAPI {
	
	public static File getFile(String Path, String FileName) {
		
		return new File(Path,FileName);
		
	}
	
	public static boolean isCreated(File f, YamlConfiguration c) {
		// Only the in-memory config is checked, not the file on disk, so a config that was never
		// loaded reports false even if the file exists.
		if(!c.isSet("Created")) {
			return false; 
		} else {
			return true; 
		}
	}
	
	public static void createFile(File f, YamlConfiguration c) {
		if(isCreated(f,c)==false) {
			
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			set("Created", true, f, c);
			save(f,c);
			
		} else {
			set("Created", true, f, c);
			save(f,c);
		}
	}
	
	public static boolean isNull(String Path, File f, YamlConfiguration c) {
		// A missing key and an empty string both count as null.
		if(c.getString(Path)==null||c.getString(Path).equals("")) {
			return true;
		} else {
			return false;
		}
	}
	
	public static void set(String Path, Object o, File f, YamlConfiguration c) {
		c.set(Path, o);
	}
	
	public static Object get(String Path, File f, YamlConfiguration c) {
		return c.get(Path);
	}
	
	public static void load(File f, YamlConfiguration c) {
		try {
			c.load(f);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}
	
	public static void save(File f, YamlConfiguration c) {
		try {
			c.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
