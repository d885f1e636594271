// Bukkit API stand-in.
package org.bukkit;

public enum Sound { ITEM_PICKUP, ORB_PICKUP, NOTE_BASS }
