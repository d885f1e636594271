/*
 * Makes sure each joining player has an entry in the players file keyed by UUID. New players get
 * their name with autopickup and autosmelt both off, and returning players have their stored name
 * refreshed when it differs, ignoring case. The file is saved only when something changed.
 * Operators are also told when the plugin's latest version string differs from its current one.
 */
package com.github.lordaLia.autoPickup.eventos;

import com.github.lordaLia.autoPickup.Main;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

    private final Main plugin;

    public PlayerJoin(Main plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        FileConfiguration players = plugin.getPlayers();
        Player player = event.getPlayer();
        String uuid = player.getUniqueId().toString();
        // These defaults are the flags that autoPickupEnabled and autoSmeltEnabled later read.
        if(!players.contains("players." + uuid)){
            players.set("players." + uuid + ".name", player.getName());
            players.set("players." + uuid + ".autopickup", false);
            players.set("players." + uuid + ".autosmelt", false);
            plugin.savePlayers();
        }else{
            // A changed name is updated and saved right away.
            if(!players.getString("players." + uuid + ".name").equalsIgnoreCase(player.getName())){
                players.set("players." + uuid + ".name", player.getName());
                plugin.savePlayers();
            }
        }
        if(player.isOp()){
            // This is a case-insensitive string inequality, so any difference between the two
            // version strings shows the notice.
            if(!plugin.getLatestVersion().equalsIgnoreCase(plugin.getVersion())) {
                String exclamation = "&e&l(&4&l!&e&l)";
                String prefix = plugin.getConfig().getString("config.prefix");
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " " + exclamation + " &4New version available &7(&e" + plugin.getLatestVersion() + "&7)"));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " " + exclamation + " &ehttp://updates.example/autopickup"));
            }
        }
    }

}
