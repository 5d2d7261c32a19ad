/*
 * Holds the leveling options as static fields that Forge's config system reads and writes under
 * the mod's id in the leveling category. The three DEFAULT arrays are the fallback tables. Each
 * live array starts as a clone of its default, so changing a live array at run time leaves the
 * defaults intact.
 */
package com.example.futuretrading;

import net.minecraftforge.common.config.Config;

/**
 * Villager leveling options of this mod.
 */
@Config(modid = FutureTradingMod.MODID, name = FutureTradingMod.MODID, category = "leveling")
public class LevelingConfig {

    /**
     * These are running totals for levels 2 to 5, not the XP needed for each step: a villager
     * needs 70 XP in all to reach level 3, and 250 in all to reach level 5.
     */
    public static final int[] DEFAULT_LEVEL_THRESHOLDS = {10, 70, 150, 250};
    /**
     * Indexed by trade level minus one, so five entries cover trade levels 1 to 5.
     */
    public static final int[] DEFAULT_XP_PER_TRADE_BUY = {2, 10, 20, 30, 30};
    public static final int[] DEFAULT_XP_PER_TRADE_SELL = {1, 5, 10, 15, 30};

    @Config.Comment({"Villagers gain XP from their trades and level up like in 1.14+:",
                     "each level unlocks that level's trades. false = the vanilla behaviour."})
    public static boolean enabled = true;

    @Config.Comment({"Whether villagers of vanilla and other mods' professions level this way too.",
                     "false = only villagers of this mod's professions."})
    public static boolean affectVanillaVillagers = false;

    @Config.Comment("Sneak-clicking a villager with an empty hand shows its level and XP.")
    public static boolean showLevelOnSneakClick = true;

    @Config.Comment("Tell the last customer when a villager reaches a new level.")
    public static boolean levelUpMessage = true;

    @Config.Comment({"Ticks between the trade that fills the XP bar and the level up",
                     "(20 ticks = 1 second); the countdown pauses while the villager trades."})
    @Config.RangeInt(min = 0, max = 12000)
    public static int levelUpDelayTicks = 40;

    /**
     * With the defaults the last step is 250 - 150 = 100, so level 6 needs 350 XP in all and level
     * 7 needs 450.
     */
    @Config.Comment({"Total XP to reach level 2, 3, ... Past the list, the last step repeats.",
                     "Empty = the defaults 10, 70, 150, 250."})
    public static int[] levelThresholds = DEFAULT_LEVEL_THRESHOLDS.clone();

    @Config.Comment({"XP for one use of a trade in which the villager pays emeralds, by the trade's",
                     "level (1 first). Empty = the defaults 2, 10, 20, 30, 30."})
    public static int[] xpPerTradeBuy = DEFAULT_XP_PER_TRADE_BUY.clone();

    @Config.Comment({"XP for one use of any other trade, by the trade's level (1 first).",
                     "Empty = the defaults 1, 5, 10, 15, 30."})
    public static int[] xpPerTradeSell = DEFAULT_XP_PER_TRADE_SELL.clone();
}
