// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.HashMap;
import org.bukkit.Material;

public class Inventory {
    private final ItemStack[] slots = new ItemStack[36];

    public ItemStack getItem(int slot){ return slots[slot]; }
    public void setItem(int slot, ItemStack item){ slots[slot] = item; }
    public ItemStack getItemInHand(){ return slots[0] == null ? new ItemStack(Material.AIR) : slots[0]; }

    public int firstEmpty(){
        for(int i = 0; i < slots.length; i++) if(slots[i] == null) return i;
        return -1;
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack item){
        for(ItemStack slot : slots){
            if(item.isSimilar(slot)){
                int moved = Math.min(64 - slot.getAmount(), item.getAmount());
                slot.setAmount(slot.getAmount() + moved);
                item.setAmount(item.getAmount() - moved);
            }
        }
        HashMap<Integer, ItemStack> left = new HashMap<>();
        if(item.getAmount() > 0 && item.getType() != Material.AIR){
            // Puts the whole remainder into one empty slot, even above 64, unlike Bukkit, which
            // spreads it over empty slots up to the stack limit.
            if(firstEmpty() != -1) slots[firstEmpty()] = item; else left.put(0, item);
        }
        return left;
    }
}
