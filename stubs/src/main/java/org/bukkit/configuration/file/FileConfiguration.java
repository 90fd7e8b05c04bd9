// Stand-in (stubs/) for Bukkit's FileConfiguration: values under dotted paths over nested maps.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;

public abstract class FileConfiguration {

    protected Map<String, Object> root = new LinkedHashMap<String, Object>();

    /** A Location is kept as its map; null removes the key. */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> map = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = map.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                map.put(keys[i], child);
            }
            map = (Map<String, Object>) child;
        }
        String last = keys[keys.length - 1];
        if (value == null) {
            map.remove(last);
        } else {
            map.put(last, value instanceof Location ? ((Location) value).serialize() : value);
        }
    }

    /** A map that holds a world is read back as a Location. */
    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        // Bukkit stores a Location as an object and writes it with a "==" type key. This stub
        // stores it as a plain map and reads any map holding a world back as a Location.
        if (value instanceof Map && ((Map<?, ?>) value).containsKey("world")) {
            return Location.deserialize((Map<?, ?>) value);
        }
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path) {
        Object value = get(path);
        return value instanceof Boolean && (Boolean) value;
    }

    public boolean isSet(String path) {
        return get(path) != null;
    }

    public abstract void save(File file) throws IOException;
}
