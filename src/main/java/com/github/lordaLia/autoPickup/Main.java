/*
 * Starts the plugin: it copies the default config.yml if absent, loads per-player data from
 * players.yml in the data folder, fetches the newest version from the configured update URL and
 * registers two listeners that receive this plugin. The players configuration is loaded before
 * registration, getPlayers hands out that one object, and savePlayers writes it back to the same
 * file.
 */
package com.github.lordaLia.autoPickup;

import com.github.lordaLia.autoPickup.eventos.AutoPickupEventLegacy;
import com.github.lordaLia.autoPickup.eventos.PlayerJoin;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    private File playersFile;
    private FileConfiguration players;
    private String latestVersion;

    @Override
    public void onEnable(){
        saveDefaultConfig();
        playersFile = new File(getDataFolder(), "players.yml");
        players = YamlConfiguration.loadConfiguration(playersFile);
        try(Scanner scanner = new Scanner(new URL(getConfig().getString("config.update url")).openStream())){
            latestVersion = scanner.nextLine().trim();
        }catch(Exception ex){
            // A missing URL key, a bad URL, a network error or an empty reply all end here, so
            // latestVersion then equals the installed version.
            latestVersion = getVersion();
        }
        getServer().getPluginManager().registerEvents(new AutoPickupEventLegacy(this), this);
        getServer().getPluginManager().registerEvents(new PlayerJoin(this), this);
    }

    public FileConfiguration getPlayers(){
        return players;
    }

    public void savePlayers(){
        try{
            players.save(playersFile);
        }catch(IOException ex){
            ex.printStackTrace();
        }
    }

    public String getVersion(){
        return getDescription().getVersion();
    }

    public String getLatestVersion(){
        return latestVersion;
    }
}
