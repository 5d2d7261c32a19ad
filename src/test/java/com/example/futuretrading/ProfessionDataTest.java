/*
 * Parses one profession from inline JSON with trades at levels 0, 1 and 2, adds it to the loader's
 * list, posts a registry event, and checks which pools of its first career yield recipes.
 */
package com.example.futuretrading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import java.util.Random;

import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.registry.VillagerRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.Test;

/** Bad profession data is skipped, the rest registers. */
public class ProfessionDataTest {
    @Test
    public void invalidTradesAndUnknownItemsAreLeftOutOfThePools() throws Exception {
        Game.start(Side.SERVER);
        ProfessionData bad = new Gson().fromJson("{professionId:'bad',trades:["
                + "{level:0,buy:{item:'minecraft:paper'},sell:{item:'minecraft:emerald'}},"
                + "{level:1,buy:{item:'minecraft:nothing'},sell:{item:'minecraft:emerald'}},"
                + "{level:2,buy:{item:'minecraft:paper',count:3,maxCount:5},sell:{item:'minecraft:emerald'}}]}",
                ProfessionData.class);
        ProfessionLoader.getProfessions().add(bad);
        ForgeRegistry<VillagerRegistry.VillagerProfession> registry =
                new ForgeRegistry<>(VillagerRegistry.VillagerProfession.class);
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(registry));

        VillagerRegistry.VillagerCareer career = ProfessionRegistry.REGISTERED_PROFESSIONS.get("bad").getCareer(0);
        // 14 is the 13 built-in professions counted in StartTest plus 'bad', so the bad trades do
        // not stop the profession itself from registering.
        assertEquals(14, registry.getValuesCollection().size());
        MerchantRecipeList level1 = new MerchantRecipeList();
        // Pool index 0 holds level 1; its single entry, given a null merchant, must add nothing to
        // the list.
        career.getTrades(0).get(0).func_190888_a(null, level1, new Random());
        assertEquals(0, level1.size());
        MerchantRecipeList level2 = new MerchantRecipeList();
        career.getTrades(1).get(0).func_190888_a(null, level2, new Random());
        // The level-2 buy count must fall between count and maxCount, so any value from 3 to 5
        // passes.
        int count = level2.get(0).func_77394_a().func_190916_E();
        assertEquals(true, count >= 3 && count <= 5);
        // No trade asked for level 3, so index 2 has no pool at all.
        assertNull(career.getTrades(2));
    }
}
