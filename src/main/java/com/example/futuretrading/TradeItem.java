package com.example.futuretrading;

import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** An item of a trade: registry name, metadata, count and an optional upper count. */
public class TradeItem {

    public String item;
    /**
     * Defaults when the JSON leaves the field out: metadata 0 and one item.
     */
    public int meta = 0;
    public int count = 1;

    /** When set above {@link #count}, the count is drawn from count to maxCount. */
    public Integer maxCount;

    boolean hasItem() {
        return item != null && !item.isEmpty();
    }

    /** The stack of this item, or null when the item is not registered. */
    ItemStack createStack(Random random) {
        Item registered = Item.func_111206_d(item);
        if (registered == null) {
            return null;
        }
        // Inclusive range: count 2 and maxCount 5 draw 2 + nextInt(4), so 2 to 5. A maxCount at or
        // below count keeps the plain count.
        int amount = maxCount != null && maxCount > count
                ? count + random.nextInt(maxCount - count + 1) : count;
        return new ItemStack(registered, amount, meta);
    }

    boolean matches(ItemStack stack) {
        // An empty stack never matches, and counts are not compared.
        return !stack.func_190926_b() && stack.func_77973_b() == Item.func_111206_d(item)
                && stack.func_77952_i() == meta;
    }

    /** Logs an item that is not registered and a count outside 1 to 64. */
    public void warnProblems(String context) {
        if (Item.func_111206_d(item) == null) {
            FutureTradingMod.logger.warn("  Unknown item {} in {}", item, context);
        }
        // Checks the upper count when one is set: count 1 with maxCount 80 warns.
        int max = maxCount != null ? maxCount : count;
        if (count < 1 || max > 64) {
            FutureTradingMod.logger.warn("  Count of {} outside 1-64 in {}: {}", item, context, this);
        }
    }

    @Override
    public String toString() {
        return (maxCount != null ? count + "-" + maxCount : String.valueOf(count)) + " " + item
                + (meta != 0 ? "@" + meta : "");
    }
}
