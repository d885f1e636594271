// Bukkit API stand-in.
package org.bukkit.block;

import java.util.*;
import org.bukkit.*;
import org.bukkit.inventory.ItemStack;

public class Block {
    private Material type;
    private final Location location;

    public Block(Material type, Location location){ this.type = type; this.location = location; }
    public Material getType(){ return type; }
    public void setType(Material type){ this.type = type; }
    public Location getLocation(){ return location; }

    /**
     * Only tools whose name ends in _PICKAXE get a drop, and tool enchantments are ignored, unlike
     * Bukkit.
     */
    public Collection<ItemStack> getDrops(ItemStack tool){
        Collection<ItemStack> drops = new ArrayList<>();
        if(type.getDrop() != null && tool.getType().name().endsWith("_PICKAXE")) drops.add(new ItemStack(type.getDrop()));
        return drops;
    }
}
