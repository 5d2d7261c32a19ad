/*
 * Runs on a dedicated server started with two other mod ids besides this one, and checks that the
 * mod then holds back its own job blocks, recipes and name keys while villagers still take its
 * professions from vanilla blocks. The second test also trades, waits and sneak-clicks, and checks
 * that no leveling data or chat message results.
 */
package com.example.futuretrading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

/** A dedicated server with Future MC and Custom Villagers installed. */
public class OtherModsTest {
    @BeforeClass
    public static void start() throws Exception {
        Game.start(Side.SERVER, "futuremc", "customvillager");
    }

    @Test
    public void ownJobBlocksAndTheirRecipesStandAsideForTheProvider() {
        assertNull(Game.block("futuretrading:lectern"));
        assertTrue(JobBlocks.blocks().isEmpty());
        // Parsed with null context and JSON, the recipe condition must answer false, which fits
        // the empty recipe map checked next.
        assertFalse(new OwnJobBlocksCondition().parse(null, null).getAsBoolean());
        assertTrue(CraftingHelper.RECIPES.isEmpty());
        assertFalse(I18n.func_188566_a("entity.Villager.futuretrading.librarian"));
    }

    @Test
    public void professionsStillApplyThroughFallbacksButLevelingStandsAside() {
        WorldServer world = Game.world(0);
        EntityVillager villager = Game.spawn(world, new EntityVillager(world), 1, 0);
        EntityPlayerMP player = Game.spawn(world, new EntityPlayerMP(world), 0, 0);
        // The lectern is not registered here, so the bookshelf placed near the villager is what
        // must give the librarian profession.
        player.placeBlock(Game.pos(0, 1), Game.block("minecraft:bookshelf"));
        assertEquals("futuretrading:librarian", Game.profession(villager));

        player.openTradingWindow(villager);
        for (int i = 0; i < 7; i++) {
            villager.func_70933_a(Game.trades(villager).get(0));
        }
        player.closeTradingWindow(villager);
        Game.tick(world, 60);
        // Type 10 is the compound tag id, so this asserts that no leveling compound was written
        // after seven trades and 60 ticks.
        assertFalse(villager.getEntityData().func_150297_b("FutureTradingLeveling", 10));
        player.func_70095_a(true);
        player.interactWith(villager);
        assertNull(player.lastMessage);
    }
}
