/*
 * Tests job sites on a server-side start: which villager a placed block picks, what breaking,
 * replacing or death undoes, and that bindings survive a save of the per-world storage. All tests
 * share one world and one player. Each test places its villagers at its own x (100, 200, 300, ...)
 * so that one test's blocks don't reach another test's villagers. One test changes the pick count
 * of profession 6 and then sets it back, leaving the shared profession list as it was.
 */
package com.example.futuretrading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 6-10 on a dedicated server. */
public class JobSiteTest {
    private static WorldServer world;
    private static EntityPlayerMP player;

    @BeforeClass
    public static void start() throws Exception {
        Game.start(Side.SERVER);
        world = Game.world(0);
        player = Game.spawn(world, new EntityPlayerMP(world), 0, 0);
    }

    private static EntityVillager villager(double x, double z) {
        return Game.spawn(world, new EntityVillager(world), x, z);
    }

    /**
     * A trade with only empty stacks is enough to count as having traded, which the tests use to
     * make a villager ineligible or to keep its profession after release.
     */
    private static void trade(EntityVillager villager) {
        villager.func_70933_a(new MerchantRecipe(ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a));
    }

    @Test
    public void placingAJobBlockGivesTheNearestEligibleVillagerItsProfession() {
        // The child (negative age), the nitwit and the villager that has traded are all near the
        // lectern, yet each must be passed over.
        EntityVillager child = villager(100, 1);
        child.func_70873_a(-24000);
        EntityVillager nitwit = villager(101, 1);
        nitwit.setProfession(ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation("minecraft:nitwit")));
        EntityVillager traded = villager(100, -1);
        trade(traded);
        // bound is only one block from the lectern, but the smoker placed first binds it as a
        // butcher, so the lectern has to skip it.
        EntityVillager bound = villager(99, 0);
        player.placeBlock(new BlockPos(98, 64, 0), Game.block("futuretrading:smoker"));
        // chosen is the nearest eligible villager; the one at 108 is farther away and stays
        // unpicked.
        EntityVillager chosen = villager(104, 0);
        villager(108, 0);
        // With pick set to 1, the chosen villager gets exactly one trade, which the size check
        // below confirms.
        ProfessionLoader.getProfessions().get(6).pick = 1;

        player.placeBlock(Game.pos(100, 0), Game.block("futuretrading:lectern"));

        ProfessionLoader.getProfessions().get(6).pick = 0;
        assertEquals("futuretrading:butcher", Game.profession(bound));
        assertEquals("futuretrading:librarian", Game.profession(chosen));
        assertEquals(1, Game.trades(chosen).size());
        assertEquals(chosen.func_110124_au(), JobSiteRegistry.get(world).ownerOf(Game.pos(100, 0)));
        // The binding is stored in two places: in the world's registry and as a compound tag (NBT
        // type 10) in the villager's entity data.
        assertTrue(chosen.getEntityData().func_150297_b("FutureTradingJobSite", 10));
        for (EntityVillager passed : Arrays.asList(child, nitwit, traded)) {
            assertFalse(ProfessionRegistry.isCustomProfession(passed.getProfessionForge()));
        }
    }

    @Test
    public void breakingTheBlockReleasesTheVillagerUnlessItTraded() {
        // fresh never trades and the other villager does, so breaking the two looms shows both
        // outcomes.
        EntityVillager fresh = villager(200, 0);
        player.placeBlock(Game.pos(200, 1), Game.block("futuretrading:loom"));
        EntityVillager trader = villager(300, 0);
        player.placeBlock(Game.pos(300, 1), Game.block("futuretrading:loom"));
        trade(trader);

        player.breakBlock(Game.pos(200, 1));
        player.breakBlock(Game.pos(300, 1));

        // With no trades, the villager falls back to a vanilla profession, with no buying list and
        // career id 0. The trader keeps its profession. Both lose their tag, and the broken block
        // is no longer bound.
        assertTrue(Game.profession(fresh).startsWith("minecraft:"));
        assertNull(Game.trades(fresh));
        assertEquals(0, VillagerAccess.getCareerId(fresh));
        assertEquals("futuretrading:shepherd", Game.profession(trader));
        for (EntityVillager villager : Arrays.asList(fresh, trader)) {
            assertFalse(villager.getEntityData().func_150297_b("FutureTradingJobSite", 10));
        }
        assertNull(JobSiteRegistry.get(world).ownerOf(Game.pos(300, 1)));
    }

    @Test
    public void aReplacedBlockReleasesItsVillagerWithinAValidationAndDeathUnbinds() {
        EntityVillager replaced = villager(400, 0);
        player.placeBlock(Game.pos(400, 1), Game.block("futuretrading:grindstone"));
        EntityVillager dying = villager(500, 0);
        player.placeBlock(Game.pos(500, 1), Game.block("futuretrading:grindstone"));
        // The grindstone is replaced straight through the world rather than broken by the player,
        // so only the periodic check can notice the change.
        world.func_180501_a(Game.pos(400, 1), Game.block("minecraft:furnace").func_176223_P(), 3);

        // After 99 ticks the villager is still bound and after the 100th it is released, which
        // pins the check to the hundredth tick.
        Game.tick(world, 99);
        assertEquals("futuretrading:weaponsmith", Game.profession(replaced));
        Game.tick(world, 1);
        assertTrue(Game.profession(replaced).startsWith("minecraft:"));
        assertNull(JobSiteRegistry.get(world).ownerOf(Game.pos(400, 1)));
        assertEquals("futuretrading:weaponsmith", Game.profession(dying));

        // Killing the villager removes its binding at once, with no ticks in between.
        dying.func_174812_G();
        assertNull(JobSiteRegistry.get(world).ownerOf(Game.pos(500, 1)));
    }

    @Test
    public void bindingsAreSavedWithTheWorldAndLoadBack() {
        // A second dimension checks that bindings are kept per world, not only in the overworld.
        WorldServer nether = Game.world(-1);
        EntityVillager villager = Game.spawn(nether, new EntityVillager(nether), 0, 0);
        Game.spawn(nether, new EntityPlayerMP(nether), 0, 0).placeBlock(Game.pos(1, 1), Game.block("futuretrading:barrel"));
        // Saving puts the registry into the storage's saves map, and a new world built on that map
        // must read the same owner back.
        nether.getPerWorldStorage().func_75744_a();

        WorldServer reloaded = new WorldServer(Game.SERVER, -1,
                new net.minecraft.world.storage.MapStorage(nether.getPerWorldStorage().saves));
        assertEquals(villager.func_110124_au(), JobSiteRegistry.get(reloaded).ownerOf(Game.pos(1, 1)));
    }
}
