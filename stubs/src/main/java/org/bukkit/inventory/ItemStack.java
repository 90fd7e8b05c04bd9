// Stand-in (stubs/) for Bukkit's ItemStack: type, amount, meta and enchantments.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private int amount;
    private ItemMeta meta = new ItemMeta();
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    /** The data value (a pane's colour) is not kept by the stand-in. */
    public ItemStack(Material type, int amount, short data) {
        this(type, amount);
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /** A copy: changes count once it is set back; AIR has none (null). */
    public ItemMeta getItemMeta() {
        return type == Material.AIR ? null : meta.clone();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    @Override
    public String toString() {
        String name = meta.getDisplayName();
        return type + " x" + amount + (name == null ? "" : " \"" + name + "\"")
                + (enchantments.isEmpty() ? "" : " " + enchantments)
                + (meta.getLore() == null ? "" : " " + meta.getLore());
    }
}
