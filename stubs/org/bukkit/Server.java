// Bukkit API stand-in.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager(){ return pluginManager; }

    public void enable(JavaPlugin plugin, File dataFolder){
        plugin.server = this;
        plugin.dataFolder = dataFolder;
        plugin.onEnable();
    }

    public void join(Player player){ fire(new PlayerJoinEvent(player)); }

    /**
     * Once listeners return, nothing removes the block or drops items, even when the event is not
     * cancelled, unlike a real server, which then breaks the block.
     */
    public BlockBreakEvent breakBlock(Player player, Block block, int exp){
        BlockBreakEvent event = new BlockBreakEvent(block, player);
        event.setExpToDrop(exp);
        return fire(event);
    }

    public EntityDeathEvent kill(LivingEntity entity, Player killer, int exp, ItemStack... drops){
        entity.killer = killer;
        return fire(new EntityDeathEvent(entity, new ArrayList<>(Arrays.asList(drops)), exp));
    }

    private <T> T fire(T event){
        pluginManager.callEvent(event);
        return event;
    }
}
