// Example, beside the stand-in: it plays the game's part (loader, world, player) and no more; the mod does the rest.
package example;

import com.example.futuretrading.FutureTradingMod;
import com.example.futuretrading.JobSiteRegistry;

import java.util.HashMap;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

public class Example {
    public static void main(String[] args) throws Exception {
        Loader.loadMod(FutureTradingMod.class, Side.CLIENT);
        MinecraftServer server = new MinecraftServer();
        WorldServer world = new WorldServer(server, 0, new MapStorage(new HashMap<>()));
        EntityPlayerMP player = new EntityPlayerMP(world);
        player.func_70107_b(0, 64, 4);
        world.func_72838_d(player);
        for (int x : new int[] {-5, 2, 6}) {
            EntityVillager villager = new EntityVillager(world);
            villager.func_70107_b(x, 64, 0);
            world.func_72838_d(villager);
        }

        BlockPos pos = new BlockPos(0, 64, 0);
        player.placeBlock(pos, Block.func_149684_b("futuretrading:lectern"));
        EntityVillager villager = (EntityVillager) server.func_175576_a(JobSiteRegistry.get(world).ownerOf(pos));
        System.out.println("\n== Placed a lectern: the villager at x=" + villager.field_70165_t + " is now "
                + villager.getProfessionForge().getRegistryName() + ", named "
                + villager.func_145748_c_().func_150260_c() + ", trades " + villager.func_70934_b(player));

        world.func_72835_b();
        player.openTradingWindow(villager);
        Minecraft.func_71410_x().drawScreen();
        System.out.println("\n== Trading window opened, it draws " + Minecraft.func_71410_x().field_71466_p.drawn);
        MerchantRecipe trade = villager.func_70934_b(player).get(0);
        for (int i = 0; i < 5; i++) {
            villager.func_70933_a(trade);
            world.func_72835_b();
        }
        Minecraft.func_71410_x().drawScreen();
        System.out.println("\n== Traded " + trade + " 5 times, the window draws "
                + Minecraft.func_71410_x().field_71466_p.drawn);

        player.closeTradingWindow(villager);
        System.out.println("\n== Window closed, ticking until the level up:");
        for (int tick = 0; tick < 60; tick++) {
            world.func_72835_b();
        }
        System.out.println("Trades now " + villager.func_70934_b(player));

        System.out.println("\n== Sneak-clicking the villager with an empty hand:");
        player.func_70095_a(true);
        player.interactWith(villager);

        player.breakBlock(pos);
        System.out.println("\n== Lectern broken: the villager, who traded, stays "
                + villager.getProfessionForge().getRegistryName());
    }
}
