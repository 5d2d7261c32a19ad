// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.village;

import net.minecraft.item.ItemStack;

public class MerchantRecipe {
    private final ItemStack buy;
    private final ItemStack buy2;
    private final ItemStack sell;
    private int toolUses;
    private int maxTradeUses = 7;

    public MerchantRecipe(ItemStack buy, ItemStack buy2, ItemStack sell) {
        this.buy = buy;
        this.buy2 = buy2;
        this.sell = sell;
    }

    public ItemStack func_77394_a() {
        return buy;
    }

    public ItemStack func_77396_b() {
        return buy2;
    }

    public boolean func_77398_c() {
        return !buy2.func_190926_b();
    }

    public ItemStack func_77397_d() {
        return sell;
    }

    public int func_180321_e() {
        return toolUses;
    }

    public void func_77399_f() {
        toolUses++;
    }

    public boolean func_82784_g() {
        return toolUses >= maxTradeUses;
    }

    public void func_82783_a(int uses) {
        maxTradeUses += uses;
    }

    @Override
    public String toString() {
        return buy + (func_77398_c() ? " + " + buy2 : "") + " -> " + sell;
    }
}
