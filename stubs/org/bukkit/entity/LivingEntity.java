// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A plain class here; Bukkit's LivingEntity is an interface.
 */
public class LivingEntity {
    private final Location location;
    public Player killer;

    public LivingEntity(Location location){ this.location = location; }
    public Location getLocation(){ return location; }
    public Player getKiller(){ return killer; }
}
