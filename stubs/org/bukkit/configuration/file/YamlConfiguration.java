// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file){
        YamlConfiguration configuration = new YamlConfiguration();
        try(Reader reader = new FileReader(file)){
            // Malformed YAML throws an unchecked exception here, unlike Bukkit, which logs the
            // error and returns an empty configuration.
            Object data = new Yaml().load(reader);
            if(data instanceof Map) configuration.root = (Map<String, Object>) data;
        }catch(IOException ex){ }
        return configuration;
    }
}
