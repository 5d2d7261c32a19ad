package com.example.futuretrading;

import java.util.Random;

import net.minecraft.entity.IMerchant;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;

/** One trade of a profession, as read from the profession data. */
public class TradeData {

    /** Villager level that unlocks the trade, 1 first. */
    public int level;

    /** XP for one use of this trade; absent means the config tables decide. */
    public Integer xp;

    /** How many of its level's trades a villager picks, see {@link ProfessionData#pickAt}. */
    public int pick;

    /**
     * buy2 is optional; isValid requires buy and sell.
     */
    public TradeItem buy;
    public TradeItem buy2;
    public TradeItem sell;

    /** A level of 1 or more, and a buy and a sell that name an item. */
    public boolean isValid() {
        return level >= 1 && buy != null && buy.hasItem() && sell != null && sell.hasItem();
    }

    /** The recipe of this trade, or null when one of its items is not registered. */
    public MerchantRecipe createRecipe(IMerchant merchant, Random random) {
        ItemStack first = buy.createStack(random);
        // An absent second item becomes an empty stack, so null below only means an unregistered
        // item.
        ItemStack second = buy2 == null ? ItemStack.field_190927_a : buy2.createStack(random);
        ItemStack result = sell.createStack(random);
        if (first == null || second == null || result == null) {
            return null;
        }
        return new MerchantRecipe(first, second, result);
    }

    /** Whether the recipe trades this trade's items and metadata, counts aside. */
    public boolean matches(MerchantRecipe recipe) {
        // Without buy2, the recipe must have no second item either. Counts are ignored, so drawn
        // counts still match.
        boolean second = buy2 == null ? !recipe.func_77398_c() : buy2.matches(recipe.func_77396_b());
        return second && buy.matches(recipe.func_77394_a()) && sell.matches(recipe.func_77397_d());
    }

    @Override
    public String toString() {
        // Example: "level 2: 3-5 minecraft:paper -> 1 minecraft:emerald (10 xp)".
        return "level " + level + ": " + buy + (buy2 != null ? " + " + buy2 : "") + " -> " + sell
                + (xp != null ? " (" + xp + " xp)" : "");
    }
}
