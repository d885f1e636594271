// Bukkit API stand-in.
package org.bukkit.entity;

/**
 * A plain class here; Bukkit's ExperienceOrb is an entity interface.
 */
public class ExperienceOrb {
    private int experience;

    public int getExperience(){ return experience; }
    public void setExperience(int experience){ this.experience = experience; }
    public String toString(){ return "ExperienceOrb(" + experience + ")"; }
}
