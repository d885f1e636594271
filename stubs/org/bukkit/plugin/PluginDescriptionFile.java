// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final String version;

    /**
     * A missing version becomes the text null here, while Bukkit rejects such a plugin.yml.
     */
    public PluginDescriptionFile(InputStream stream){ version = String.valueOf(new Yaml().<Map<?, ?>>load(stream).get("version")); }
    public String getVersion(){ return version; }
}
