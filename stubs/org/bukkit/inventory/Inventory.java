// Bukkit API stand-in.
package org.bukkit.inventory;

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

    public void addItem(ItemStack item){
        if(item.getType() == Material.AIR) return;
        for(ItemStack slot : slots){
            if(item.isSimilar(slot) && slot.getAmount() < 64){
                slot.setAmount(slot.getAmount() + item.getAmount());
                return;
            }
        }
        if(firstEmpty() != -1) slots[firstEmpty()] = item;
    }
}
