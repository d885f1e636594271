// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player extends LivingEntity implements CommandSender {
    private final String name;
    private final Inventory inventory = new Inventory();
    public boolean op;
    public GameMode gameMode = GameMode.SURVIVAL;
    public final Set<String> permissions = new HashSet<>();
    public int exp;
    public final List<String> messages = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();

    public Player(String name, Location location){ super(location); this.name = name; }
    public String getName(){ return name; }
    public UUID getUniqueId(){ return UUID.nameUUIDFromBytes(name.getBytes()); }
    public boolean isOp(){ return op; }
    public boolean hasPermission(String permission){ return op || permissions.contains(permission); }
    public GameMode getGameMode(){ return gameMode; }
    public Inventory getInventory(){ return inventory; }
    public ItemStack getItemInHand(){ return inventory.getItemInHand(); }
    public World getWorld(){ return getLocation().getWorld(); }
    public void giveExp(int amount){ exp += amount; }
    public void sendMessage(String message){ messages.add(message); }
    /**
     * Only records the sound and ignores location, volume and pitch, whereas Bukkit plays it to
     * the player.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch){ sounds.add(sound); }
}
