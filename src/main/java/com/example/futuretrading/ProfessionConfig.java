/*
 * Holds the static options read by JobSiteHandler and JobBlocks, filled by Forge's config system
 * from the professions category of the mod's config file. jobBlockRadius sizes the search box
 * around a placed block, ownJobBlocks gates registration of the mod's blocks and the recipe
 * condition, and nitwitCanTakeProfession lets nitwits pass the candidate filter.
 */
package com.example.futuretrading;

import net.minecraftforge.common.config.Config;

/**
 * Job block options of this mod.
 */
@Config(modid = FutureTradingMod.MODID, name = FutureTradingMod.MODID,
        category = "professions")
public class ProfessionConfig {

    /**
     * The block's one-block box is grown by this many blocks on each axis, so the default 8
     * searches a 17x17x17 box. Candidates inside it are ranked by squared distance, so corners of
     * the box count too.
     */
    @Config.Comment({"A villager gets a profession from a job block placed by a player,"
                             + " like job sites in 1.14+: the block picks the nearest",
                     "villager within this radius (in blocks) that has not traded yet"
                             + " and stays bound to it until the villager dies or the block is broken.",
                     "Job blocks are the 1.14 ones (blast furnace, smoker, cartography"
                             + " table, composter, barrel, fletching table, lectern,",
                     "stonecutter, loom, smithing table, grindstone - this mod's own"
                             + " or those of Future Versions / Future MC, see ownJobBlocks)",
                     "plus the vanilla brewing stand and cauldron. A profession whose block"
                             + " is missing falls back to a vanilla stand-in",
                     "(furnace, bone block, daylight detector, hay bale, lily pad,"
                             + " dispenser, bookshelf, stone bricks, wool, anvil, iron block)."
    })
    @Config.RangeInt(min = 1, max = 32)
    public static int jobBlockRadius = 8;

    /**
     * Read when blocks are registered and again by the recipe condition.
     */
    @Config.RequiresMcRestart
    @Config.Comment({"Register this mod's own 1.14 job blocks (blast furnace, smoker,"
                             + " cartography table, composter, barrel, fletching table,",
                     "lectern, stonecutter, loom, smithing table, grindstone; textures"
                             + " from Minecraft 1.14). They are skipped automatically",
                     "when a mod that already has these blocks is installed (Future Versions,"
                             + " Future MC) - its blocks are used instead.",
                     "false = never register them: vanilla stand-ins are used unless such a mod is installed."
    })
    public static boolean ownJobBlocks = true;

    /**
     * Checked only in the candidate search; a nitwit that has already traded is skipped either
     * way.
     */
    @Config.Comment({"Whether unemployed villagers (nitwits) can take a job block.",
                     "false = like 1.14+: nitwits never take a job. A villager that loses its job block before"
                             + " trading",
                     "gets a random vanilla profession (never nitwit), so it can take a job again."
    })
    public static boolean nitwitCanTakeProfession = false;
}
