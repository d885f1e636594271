// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {
    private Material type;
    private int amount;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Material type){ this(type, 1); }
    public ItemStack(Material type, int amount){ this.type = type; this.amount = amount; }
    public Material getType(){ return type; }
    public void setType(Material type){ this.type = type; }
    public int getAmount(){ return amount; }
    public void setAmount(int amount){ this.amount = amount; }
    public Map<Enchantment, Integer> getEnchantments(){ return enchantments; }
    public int getEnchantmentLevel(Enchantment enchantment){ return enchantments.getOrDefault(enchantment, 0); }
    /**
     * Accepts any enchantment and level, unlike Bukkit, which throws IllegalArgumentException when
     * either does not fit the item.
     */
    public void addEnchantment(Enchantment enchantment, int level){ enchantments.put(enchantment, level); }
    public boolean isSimilar(ItemStack other){ return other != null && type == other.type && enchantments.equals(other.enchantments); }
    public String toString(){ return type + " x" + amount; }
}
