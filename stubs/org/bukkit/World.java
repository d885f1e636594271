// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.inventory.ItemStack;

public class World {
    public final List<ItemStack> ground = new ArrayList<>();
    public final List<ExperienceOrb> entities = new ArrayList<>();

    /**
     * Ignores the location and returns nothing, unlike Bukkit's dropItem, which returns the
     * spawned Item.
     */
    public void dropItem(Location location, ItemStack item){ ground.add(item); }

    public ExperienceOrb spawn(Location location, Class<ExperienceOrb> type){
        entities.add(new ExperienceOrb());
        return entities.get(entities.size() - 1);
    }
}
