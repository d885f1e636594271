/*
 * Turns '&' color codes in a string into Minecraft's section-sign codes through ChatColor.
 */
package com.github.lordaLia.autoPickup.utils;

import org.bukkit.ChatColor;

public class StringUtils {

    public static String colorizeString(String string){
        return ChatColor.translateAlternateColorCodes('&', string);
    }
}
