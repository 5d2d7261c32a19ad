package com.example.futuretrading;

import java.util.Random;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.village.MerchantRecipeList;

/** The trades of one level of a profession, as one entry of its career. */
public class LevelTradePool implements EntityVillager.ITradeList {

    private final ProfessionData data;
    private final int level;

    LevelTradePool(ProfessionData data, int level) {
        this.data = data;
        this.level = level;
    }

    /**
     * All levels share one profession's data. Only the level passed on differs, so only that
     * level's trades are added.
     */
    @Override
    public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
        data.addRecipes(merchant, level, recipeList, random);
    }
}
