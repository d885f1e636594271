/*
 * Handles block breaks and mob kills, sending drops and experience straight to the player when
 * their stored autopickup flag and the matching permission allow it. onBlockBreak takes over
 * survival breaks, removes the block itself and passes the drops through autoPickupBlockDrops,
 * where the silk touch, fortune and autosmelt settings in the config change the stacks before
 * addToInv. addToInv drops whatever does not fit at the given location and then plays either the
 * event's sound or the full-inventory sound and message. Both event handlers set the config and
 * sender fields at their start, and the helpers read those fields, so the helpers must run after
 * that.
 */
package com.github.lordaLia.autoPickup.eventos;

import com.github.lordaLia.autoPickup.Main;
import com.github.lordaLia.autoPickup.utils.StringUtils;

import java.util.Collection;
import java.util.Random;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class AutoPickupEventLegacy implements Listener {
    private final Main plugin;
    private final Random r;
    /**
     * Reloaded from the plugin at the start of each handled event; getFortune, sound, autoSmelt
     * and the other helpers read this field rather than the plugin.
     */
    private FileConfiguration config;
    /**
     * The player of the current event, who receives the messages from send.
     */
    CommandSender sender;

    public AutoPickupEventLegacy(Main plugin){
        this.plugin = plugin;
        r = new Random();
    }

    /**
     * Inclusive at both ends: random(2, 4) calls nextInt(3), which gives 0 to 2, then adds 2 to
     * give 2, 3 or 4; if max is less than min, nextInt throws.
     */
    public int random(int min, int max){
        return r.nextInt((max - min) + 1) + min;
    }
    // The configured amount is a "min-max" range in which %level% is replaced by the fortune level
    public int getFortune(Player player){
        ItemStack inMainHand = player.getInventory().getItemInHand();
        // For example, an amount of "1-%level%" with Fortune III becomes "1-3", splits into "1"
        // and "3", and rolls 1 to 3.
        String[] minMax = config.getString("config.fortune.amount").replace("%level%",
                String.valueOf(inMainHand.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS))).split("-");
        return random(Integer.parseInt(minMax[0]),Integer.parseInt(minMax[1]));
    }
    public void autoPickupBlockDrops(Player player, Block block, String soundType){
        // With silk touch, the drops computed for a diamond pickaxe are set to air and one item of
        // the configured silk-touch material is added in their place.
        if(canSilkTouch(player,block)){
            ItemStack item = new ItemStack(getSilkTouch(block), 1);
            Collection<ItemStack> items = block.getDrops(new ItemStack(Material.DIAMOND_PICKAXE));
            for (ItemStack itemStack : items) {
                itemStack.setType(Material.AIR);
            }
            items.add(item);
            addToInv(player, items, block.getLocation(), soundType);
        }else{
            // The drops come from an unenchanted copy of the held tool type, so fortune and
            // autosmelt are applied only through the config rules below.
            Collection<ItemStack> items = block.getDrops(getInHandWithoutEnchants(player));
            if(canFortune(player, block)){
                for (ItemStack item : items) {
                    // Each stack's amount is replaced, not multiplied, by a new roll from
                    // getFortune.
                    item.setAmount(getFortune(player));
                }
            }
            if(autoSmeltEnabled(player)){
                for (ItemStack item : items) {
                    item.setType(autoSmelt(item).getType());
                }
            }
            addToInv(player, items, block.getLocation(), soundType);
        }
    }
    public void send(String msg){
        // The configured prefix and the message are joined with a space before the color codes are
        // translated.
        sender.sendMessage(StringUtils.colorizeString(plugin.getConfig().getString("config.prefix") + " " + msg));
    }
    public void sound(Player player, String soundType){
        String path = "config.sound." + soundType;
        // For soundType "exp" this reads config.sound.exp.enabled, .sound name, .volume and
        // .pitch; the sound name is upper-cased and looked up in the Sound enum.
        if(config.getBoolean(path + ".enabled")){
            player.playSound(player.getLocation(), Sound.valueOf(config.getString(path + ".sound name").toUpperCase()) , (float)config.getDouble(path + ".volume"), (float)config.getDouble(path + ".pitch"));
        }
    }

    public void drop(Location loc, ItemStack item){
        loc.getWorld().dropItem(loc, item);
    }
    public void addToInv(Player player, Collection<ItemStack> items, Location loc, String soundType){
        boolean send = false;
        for (ItemStack item : items) {
            // A slot counts as free if any slot is empty or a similar stack below 64 exists, and
            // addItem can still return leftovers, which are dropped at loc.
            if (hasAvailableSlot(player.getInventory(), item)) {
                for (ItemStack left : player.getInventory().addItem(item).values()) {
                    send = true;
                    drop(loc, left);
                }
            } else {
                send = true;
                drop(loc, item);
            }
        }
        // Any item that was dropped switches the feedback to the full-inventory message and sound
        // instead of soundType.
        if(send){
            send(config.getString("config.messages.full inv"));
            sound(player, "full inv");
        }else{
            sound(player, soundType);
        }
    }
    public ItemStack getInHandWithoutEnchants(Player player){
        // Keeps only the material, as a single item with no enchantments or meta.
        return new ItemStack(player.getInventory().getItemInHand().getType());
    }
    public ItemStack autoSmelt(ItemStack item){
        try{
            // config.autosmelt.items.<MATERIAL> holds the name of the result material; if valueOf
            // fails, the exception is caught and the same stack is returned unchanged.
            if(config.getBoolean("config.autosmelt.enabled") && config.contains("config.autosmelt.items." + item.getType().toString())){
                item.setType(Material.valueOf(config.getString("config.autosmelt.items." + item.getType().toString())));
            }
            return item;
        }catch (Exception ex){
            return item;
        }
    }
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onBlockBreak(BlockBreakEvent event){
        config = plugin.getConfig();
        Player player = event.getPlayer();
        Block block = event.getBlock();
        sender = player;
        // At HIGHEST priority this runs after lower-priority listeners, so a break they cancelled
        // is left alone.
        if(event.isCancelled()){
            return;
        }else{
            if(player.getGameMode().equals(GameMode.SURVIVAL)){
                // Only survival breaks whose block drops something with the held tool are taken
                // over; the event is cancelled, and the plugin removes the block and handles drops
                // and experience itself.
                if(!block.getDrops(getInHandWithoutEnchants(player)).isEmpty()) {
                    event.setCancelled(true);

                    if(autoPickupEnabled(player, "blocks")){
                        autoPickupBlockDrops(player, block, "block");
                    }else if(autoSmeltEnabled(player)){
                        for (ItemStack itm : block.getDrops(player.getItemInHand())) {
                            drop(block.getLocation(), autoSmelt(itm));
                        }
                    }else{
                        for (ItemStack itm : block.getDrops(player.getItemInHand())) {
                            drop(block.getLocation(), itm);
                        }
                    }
                    // The block is set to air here because the cancelled event leaves it in place.
                    event.getBlock().setType(Material.AIR);
                    if (autoPickupEnabled(player, "exp")) {
                        if (event.getExpToDrop() > 0) {
                            player.giveExp(event.getExpToDrop());
                            event.setExpToDrop(0);
                            sound(player, "exp");
                        }
                    } else {
                        // Without exp pickup, the event's experience is spawned as an orb because
                        // the cancelled break would not drop it.
                        if (event.getExpToDrop() > 0) {
                            ExperienceOrb exp = player.getWorld().spawn(block.getLocation(), ExperienceOrb.class);
                            exp.setExperience(event.getExpToDrop());
                        }
                    }
                }
            }
        }
    }
    @EventHandler
    public void onKill(EntityDeathEvent event) {
        Player killer = event.getEntity().getKiller();
        if (killer != null) {
            // Only non-player entities killed by a player are handled; picked-up drops are cleared
            // from the event so they do not also fall to the ground.
            if (!(event.getEntity() instanceof Player)) {
                sender = killer;
                config = plugin.getConfig();
                if (autoPickupEnabled(killer, "mobs") && !event.getDrops().isEmpty()) {
                    addToInv(killer, event.getDrops(), event.getEntity().getLocation(), "mob");
                    event.getDrops().clear();
                }
                if (autoPickupEnabled(killer, "exp") && event.getDroppedExp() > 0) {
                    killer.giveExp(event.getDroppedExp());
                    event.setDroppedExp(0);
                    sound(killer, "exp");
                }
            }
        }
    }

    public boolean autoPickupEnabled(Player player, String pickupType){
        // Needs both the stored per-player flag and the permission autopickup.autopickup.<type>;
        // this class passes "blocks", "mobs" or "exp".
        return plugin.getPlayers().getBoolean("players." + player.getUniqueId().toString() + ".autopickup") && player.hasPermission("autopickup.autopickup." + pickupType);
    }
    public boolean autoSmeltEnabled(Player player){
        // Autosmelt checks only the stored flag, with no permission.
        return plugin.getPlayers().getBoolean("players." + player.getUniqueId().toString() + ".autosmelt");
    }

    public boolean canSilkTouch(Player player, Block block){
        FileConfiguration config = plugin.getConfig();
        ItemStack inMainHand = player.getItemInHand();
        // Needs the enchantment, the enabled setting and an entry for the block type under
        // config.silk touch.blocks, which getSilkTouch then reads as a material name.
        if (inMainHand.getEnchantments().containsKey(Enchantment.SILK_TOUCH) && config.getBoolean("config.silk touch.enabled")) {
            return config.contains("config.silk touch.blocks." + block.getType().toString());
        }
        return false;
    }

    public boolean canFortune(Player player, Block block){
        ItemStack inMainHand = player.getItemInHand();
        if (inMainHand.getEnchantments().containsKey(Enchantment.LOOT_BONUS_BLOCKS) && config.getBoolean("config.fortune.enabled")) {
            // config.fortune.items is a list of block type names such as the string form of the
            // broken block's Material.
            return config.getStringList("config.fortune.items").contains(block.getType().toString());
        }
        return false;
    }
    public boolean hasAvailableSlot(Inventory inv, ItemStack item){
        if(inv.firstEmpty() != -1){
            return true;
        }
        // Reached only when firstEmpty finds no empty slot; it then checks slots 0 to 35 for a
        // similar stack below 64.
        for(int i = 0; i <= 35; i++){
            if(inv.getItem(i).isSimilar(item) && inv.getItem(i).getAmount() < 64){
                return true;
            }
        }
        return false;
    }
    public Material getSilkTouch(Block block){
        // valueOf throws if the configured name is not a Material constant.
        return Material.valueOf(config.getString("config.silk touch.blocks." + block.getType().toString()));
    }


}
