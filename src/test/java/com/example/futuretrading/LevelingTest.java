/*
 * Tests leveling on a client-side start, so the server logic, the sync message and the drawn
 * overlay are all checked in one JVM. Each test makes a librarian by placing a lectern next to a
 * fresh villager at its own x. drawn forces one draw and returns the strings the font recorded.
 * The expected texts and numbers follow the default config: thresholds 10, 70, 150, 250, buy XP 2
 * and sell XP 1 at level 1, and a 40-tick level-up delay.
 */
package com.example.futuretrading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMerchant;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.ContainerMerchant;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 11-13 on a client: leveling, the trading window's display and the sneak-click status. */
public class LevelingTest {
    private static WorldServer world;
    private static EntityPlayerMP player;

    @BeforeClass
    public static void start() throws Exception {
        Game.start(Side.CLIENT);
        world = Game.world(0);
        player = Game.spawn(world, new EntityPlayerMP(world), 0, 0);
    }

    private static EntityVillager librarian(int x) {
        EntityVillager villager = Game.spawn(world, new EntityVillager(world), x, 0);
        player.placeBlock(Game.pos(x, 1), Game.block("futuretrading:lectern"));
        return villager;
    }

    private static List<String> drawn() {
        Minecraft.func_71410_x().drawScreen();
        return Minecraft.func_71410_x().field_71466_p.drawn;
    }

    @Test
    public void tradesGiveXpAndTheVillagerLevelsUpAfterTheDelay() {
        EntityVillager villager = librarian(10);
        player.openTradingWindow(villager);
        // A new librarian starts at 0 of 10 XP, and the first trade is selected by default,
        // showing the buy XP of 2.
        assertEquals(Arrays.asList("Novice", "0 / 10 XP", "Trade: +2 XP"), drawn());
        Game.tick(world, 1);
        // Four uses of trade 0 at 2 XP each give 8 of 10.
        for (int i = 0; i < 4; i++) {
            villager.func_70933_a(Game.trades(villager).get(0));
        }
        Game.tick(world, 1);
        assertEquals("8 / 10 XP", drawn().get(1));
        ((GuiMerchant) Minecraft.func_71410_x().field_71462_r).selectTrade(1);
        // With trade 1 selected, the display shows its XP of 1, and one use brings the total to 9,
        // still below 10, so 100 ticks bring no level up.
        villager.func_70933_a(Game.trades(villager).get(1));
        Game.tick(world, 100);
        assertEquals(Arrays.asList("Novice", "9 / 10 XP", "Trade: +1 XP"), drawn());
        // This use brings the total to 11, past 10. The window is still open, so the countdown
        // stays paused, and after 100 ticks the villager still has only its two level-1 trades.
        villager.func_70933_a(Game.trades(villager).get(0));
        Game.tick(world, 100);
        assertEquals(2, Game.trades(villager).size());

        // Closing the window lets the 40-tick delay run: 39 ticks change nothing, and the 40th
        // adds the level-2 trade, sets career level 2 and messages the last customer.
        player.closeTradingWindow(villager);
        Game.tick(world, 39);
        assertEquals(2, Game.trades(villager).size());
        Game.tick(world, 1);
        assertEquals(3, Game.trades(villager).size());
        assertEquals(2, VillagerAccess.getCareerLevel(villager));
        assertEquals("Librarian is now Apprentice!", player.lastMessage.func_150260_c());
        // XP is still far below the 70 for level 3, so 200 more ticks add no trade.
        Game.tick(world, 200);
        assertEquals(3, Game.trades(villager).size());
    }

    @Test
    public void theDisplayDrawsOnlyOverItsOwnWindow() {
        EntityVillager villager = librarian(20);
        ContainerMerchant open = player.openTradingWindow(villager);
        // A second container with the next window id stands in for another merchant's window.
        // Nothing may be drawn over it, nor over a plain screen.
        ContainerMerchant other = new ContainerMerchant(villager);
        other.field_75152_c = open.field_75152_c + 1;
        Minecraft.func_71410_x().func_147108_a(new GuiMerchant(other));
        assertEquals(Collections.emptyList(), drawn());
        Minecraft.func_71410_x().func_147108_a(new GuiScreen());
        assertEquals(Collections.emptyList(), drawn());
        player.closeTradingWindow(villager);
    }

    @Test
    public void sneakClickingWithAnEmptyHandShowsTheLevel() {
        EntityVillager villager = librarian(30);
        // A normal click opens trading and sends no message, and sneaking with an item in hand
        // sends none either. Only a sneak-click with an empty hand sends the status line.
        player.lastMessage = null;
        player.interactWith(villager);
        player.closeTradingWindow(villager);
        player.func_70095_a(true);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151166_bC, 1, 0));
        player.interactWith(villager);
        assertNull(player.lastMessage);
        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        player.interactWith(villager);
        player.func_70095_a(false);
        assertEquals("Librarian: Novice, 0/10 XP", player.lastMessage.func_150260_c());
    }

    @Test
    public void xpThresholdsRepeatTheLastStepPastTheTable() {
        // Level 1 needs 0 XP and level 5 takes the last table entry, 250. Level 7 adds two repeats
        // of the last step of 100, which gives 450.
        assertEquals(0, VillagerLeveling.xpToReachLevel(1));
        assertEquals(250, VillagerLeveling.xpToReachLevel(5));
        assertEquals(450, VillagerLeveling.xpToReachLevel(7));
    }
}
