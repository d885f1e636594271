// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    public Server server;
    public File dataFolder;
    private FileConfiguration config;
    private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));

    public void onEnable(){ }
    public Server getServer(){ return server; }
    public File getDataFolder(){ return dataFolder; }
    public PluginDescriptionFile getDescription(){ return description; }

    public FileConfiguration getConfig(){
        // Loads the file without the jar's config.yml as defaults, unlike Bukkit, which adds them,
        // so keys absent from the file read as missing.
        if(config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        return config;
    }

    public void saveDefaultConfig(){
        File file = new File(dataFolder, "config.yml");
        if(file.exists()) return;
        dataFolder.mkdirs();
        try(InputStream in = getClass().getResourceAsStream("/config.yml")){
            Files.copy(in, file.toPath());
        }catch(IOException ex){
            throw new UncheckedIOException(ex);
        }
    }
}
