// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    protected Map<String, Object> root = new LinkedHashMap<>();

    private Object get(String path){
        Object node = root;
        for(String key : path.split("\\.")){
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    public boolean contains(String path){ return get(path) != null; }
    public String getString(String path){ return Objects.toString(get(path), null); }
    public boolean getBoolean(String path){ return Boolean.TRUE.equals(get(path)); }
    /**
     * A missing path throws NullPointerException here, unlike Bukkit, which returns 0.
     */
    public double getDouble(String path){ return ((Number) get(path)).doubleValue(); }

    public List<String> getStringList(String path){
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if(value instanceof List) for(Object item : (List<?>) value) list.add(String.valueOf(item));
        return list;
    }

    public void set(String path, Object value){
        Map<String, Object> node = root;
        String[] keys = path.split("\\.");
        for(int i = 0; i < keys.length - 1; i++){
            if(!(node.get(keys[i]) instanceof Map)) node.put(keys[i], new LinkedHashMap<String, Object>());
            node = (Map<String, Object>) node.get(keys[i]);
        }
        node.put(keys[keys.length - 1], value);
    }

    /**
     * Does not create the parent folder, unlike Bukkit's save, so a missing data folder makes this
     * throw.
     */
    public void save(File file) throws IOException {
        try(Writer writer = new FileWriter(file)){
            new Yaml().dump(root, writer);
        }
    }
}
