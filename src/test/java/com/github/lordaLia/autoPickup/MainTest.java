/*
 * Runs the plugin end to end against simple Bukkit classes that record what happens to the player
 * and the world. Before each test, a fresh Main is enabled on a new temporary data folder, and
 * Steve gets a diamond pickaxe in slot 0. Each test then fires join, block-break or death events
 * and checks inventory slot 1, the world's ground and orb lists, Steve's messages, sounds and
 * experience, or the saved players.yml. toggles changes the player switches only in memory, while
 * saved reads the file from disk, so it sees only what savePlayers has written.
 */
package com.github.lordaLia.autoPickup;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
    /**
     * Gives each test an empty data folder, so config.yml is copied fresh and players.yml starts
     * absent.
     */
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    Server server = new Server();
    Main main = new Main();
    World world = new World();
    Location here = new Location(world);
    Player steve = new Player("Steve", here);
    /**
     * The UUID here comes from the name alone, so any Player named Steve maps to this same path.
     */
    String key = "players." + steve.getUniqueId();

    @Before public void enable(){
        server.enable(main, dir.getRoot());
        // Slot 0 is what getItemInHand returns, so the pickaxe is the tool and slot 1 is the first
        // empty slot, which is where pickups land.
        steve.getInventory().setItem(0, new ItemStack(DIAMOND_PICKAXE));
    }

    /**
     * Permissions only accumulate across calls, so a later call with no types keeps the ones
     * granted before.
     */
    void toggles(boolean autopickup, boolean autosmelt, String... types){
        main.getPlayers().set(key + ".autopickup", autopickup);
        main.getPlayers().set(key + ".autosmelt", autosmelt);
        for(String type : types) steve.permissions.add("autopickup.autopickup." + type);
    }

    /**
     * The block sits at Steve's location, and exp becomes the event's expToDrop; the event is
     * returned so its cancellation can be checked.
     */
    BlockBreakEvent mine(Material type, int exp){ return server.breakBlock(steve, new Block(type, here), exp); }
    ItemStack pickedUp(){ return steve.getInventory().getItem(1); }
    String saved(String field){ return YamlConfiguration.loadConfiguration(new File(dir.getRoot(), "players.yml")).getString(key + field); }

    @Test public void join(){
        server.join(steve);
        assertEquals("Steve false false", saved(".name") + " " + saved(".autopickup") + " " + saved(".autosmelt"));
        main.getPlayers().set(key + ".name", "Alex");
        main.savePlayers();
        // The second join puts the stored name back from Alex to Steve, so a join rewrites the
        // name each time.
        server.join(steve);
        assertEquals("Steve", saved(".name"));
    }

    @Test public void updateNoticeForOperatorsOnly() throws Exception {
        Path version = Files.write(dir.newFile().toPath(), "2.0".getBytes());
        main.getConfig().set("config.update url", version.toUri().toString());
        main.getConfig().save(new File(dir.getRoot(), "config.yml"));
        // A new Main is needed because onEnable reads the update URL only once; saveDefaultConfig
        // finds config.yml present and keeps the URL that points at the file holding 2.0.
        server = new Server();
        server.enable(new Main(), dir.getRoot());
        Player alex = new Player("Alex", here);
        steve.op = true;
        server.join(steve);
        server.join(alex);
        assertTrue(steve.messages.get(0).contains("2.0"));
        assertTrue(alex.messages.isEmpty());
    }

    @Test public void blockDropsAndExp(){
        toggles(true, false, "blocks", "exp");
        BlockBreakEvent event = mine(STONE, 5);
        assertTrue(event.isCancelled());
        assertEquals(COBBLESTONE, pickedUp().getType());
        assertEquals(AIR, event.getBlock().getType());
        assertEquals(Sound.ITEM_PICKUP, steve.sounds.get(0));
        assertEquals(5, steve.exp);
        // Without the exp permission, the 3 experience is spawned as an orb in the world instead
        // of being given to Steve.
        steve.permissions.clear();
        mine(STONE, 3);
        assertEquals(3, world.entities.get(0).getExperience());
    }

    @Test public void fortune(){
        toggles(true, false, "blocks");
        // getConfig returns the same cached object the plugin reads, so this in-memory change
        // needs no save; with Fortune level 2 the range reads 2-2, and exactly 2 diamonds are
        // expected.
        main.getConfig().set("config.fortune.amount", "2-%level%");
        steve.getItemInHand().addEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 2);
        mine(DIAMOND_ORE, 0);
        assertEquals(2, pickedUp().getAmount());
    }

    @Test public void silkTouch(){
        toggles(true, false, "blocks");
        // Block.getDrops here would give DIAMOND, so this checks that Silk Touch makes the ore
        // itself the picked-up drop.
        steve.getItemInHand().addEnchantment(Enchantment.SILK_TOUCH, 1);
        mine(DIAMOND_ORE, 0);
        assertEquals(DIAMOND_ORE, pickedUp().getType());
    }

    @Test public void autoSmelt(){
        toggles(true, true, "blocks");
        mine(IRON_ORE, 0);
        // No types are passed, so the blocks permission from the first call stays and only the
        // autopickup switch changes; the second ingot must therefore reach the ground.
        toggles(false, true);
        mine(IRON_ORE, 0);
        assertEquals(IRON_INGOT, pickedUp().getType());
        assertEquals(IRON_INGOT, world.ground.get(0).getType());
    }

    @Test public void fullInventory(){
        toggles(true, false, "blocks", "mobs");
        // Slots 1 to 35 are full diamond stacks and slot 0 holds the pickaxe, so there is neither
        // an empty slot nor a stack that accepts cobblestone.
        for(int slot = 1; slot < 36; slot++) steve.getInventory().setItem(slot, new ItemStack(DIAMOND, 64));
        mine(STONE, 0);
        assertEquals(COBBLESTONE, world.ground.get(0).getType());
        assertTrue(steve.messages.get(0).endsWith("Your inventory is full!"));
        assertEquals(Sound.NOTE_BASS, steve.sounds.get(0));
        // With slot 1 at 63, the 2 diamonds are split by addItem: min(64 - 63, 2) = 1 joins slot
        // 1, and the other 1 has no empty slot, so it becomes the second ground item.
        pickedUp().setAmount(63);
        server.kill(new LivingEntity(here), steve, 0, new ItemStack(DIAMOND, 2));
        assertEquals(1, world.ground.get(1).getAmount());
    }

    @Test public void mobDrops(){
        toggles(true, false, "mobs");
        ItemStack flesh = new ItemStack(ROTTEN_FLESH);
        assertTrue(server.kill(new LivingEntity(here), steve, 0, flesh).getDrops().isEmpty());
        // ItemStack has no equals here, so this checks that the very same stack object was put
        // into slot 1.
        assertEquals(flesh, pickedUp());
        // Killing a Player instead of another LivingEntity leaves the drop in the event, so only
        // non-player deaths have their drops picked up.
        assertEquals(1, server.kill(new Player("Alex", here), steve, 0, flesh).getDrops().size());
    }
}
