// Example host on the Bukkit API stand-in.
package example;

import com.github.lordaLia.autoPickup.Main;
import java.io.File;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public class ExampleServer {
    public static void main(String[] args){
        Server server = new Server();
        server.enable(new Main(), new File("target/server/plugins/AutoPickup"));
        World world = new World();
        Location here = new Location(world);
        Player steve = new Player("Steve", here);
        steve.op = true;
        steve.getInventory().setItem(0, new ItemStack(Material.DIAMOND_PICKAXE));
        steve.getItemInHand().addEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 3);
        server.join(steve);
        server.breakBlock(steve, new Block(Material.DIAMOND_ORE, here), 7);
        server.breakBlock(steve, new Block(Material.IRON_ORE, here), 2);
        server.kill(new LivingEntity(here), steve, 5, new ItemStack(Material.ROTTEN_FLESH, 2));
        System.out.println("Told: " + steve.messages + "\nHeard: " + steve.sounds);
        for(int slot = 0; slot < 4; slot++) System.out.println("Slot " + slot + ": " + steve.getInventory().getItem(slot));
        System.out.println("Exp: " + steve.exp + "\nGround: " + world.ground + world.entities);
    }
}
