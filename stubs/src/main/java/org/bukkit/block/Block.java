// Stand-in (stubs/) for Bukkit's Block: the block at one place of the stand-in server's world.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Material;

public class Block {

    private final String place;

    public Block(int x, int y, int z) {
        place = x + " " + y + " " + z;
    }

    public Material getType() {
        Material type = Bukkit.server.blocks.get(place);
        return type == null ? Material.AIR : type;
    }

    public void setType(Material type) {
        if (type == Material.AIR) {
            Bukkit.server.blocks.remove(place);
        } else {
            Bukkit.server.blocks.put(place, type);
        }
    }
}
