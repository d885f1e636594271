// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    AIR, COBBLESTONE, DIAMOND, IRON_INGOT, ROTTEN_FLESH, DIAMOND_PICKAXE,
    STONE(COBBLESTONE), DIAMOND_ORE(DIAMOND), IRON_ORE(null);

    private final Material drop;

    Material(){ drop = null; }
    // A block drops this (itself when null); all need a pickaxe.
    Material(Material drop){ this.drop = drop == null ? this : drop; }

    public Material getDrop(){ return drop; }
}
