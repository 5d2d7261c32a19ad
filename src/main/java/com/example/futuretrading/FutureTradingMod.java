package com.example.futuretrading;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.Logger;

/**
 * Main mod class: sets up networking, loads the built-in professions and, on the
 * client, registers the profession names.
 */
@Mod(modid = FutureTradingMod.MODID, name = FutureTradingMod.NAME,
        version = FutureTradingMod.VERSION)
public class FutureTradingMod {

    public static final String MODID = "futuretrading";
    public static final String NAME = "Future Trading";
    public static final String VERSION = "1.1.0";

    /** Modid of Custom Villagers. */
    private static final String CUSTOM_VILLAGERS_MODID = "customvillager";

    public static Logger logger;

    /** True if Custom Villagers is installed: it handles trading and leveling of
     *  the villager, this mod only registers its professions. */
    public static boolean yieldsToCustomVillagers;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        logger = event.getModLog();
        // Checked in preInit, so the flag is set before any later lifecycle handler reads it.
        yieldsToCustomVillagers = Loader.isModLoaded(CUSTOM_VILLAGERS_MODID);
        if (yieldsToCustomVillagers) {
            logger.warn("Custom Villagers is installed: Future Trading registers its"
                            + " professions only, levelling and the trade window are"
                            + " left to Custom Villagers");
        }
        // Networking is set up before the professions load, and the count logged below is read
        // after loading.
        LevelingNetwork.init();
        ProfessionLoader.loadProfessions();
        logger.info("Future Trading loaded {} built-in professions",
                    ProfessionLoader.getProfessions().size());
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Profession names are registered only on the client side.
        if (event.getSide().isClient()) {
            ProfessionNameInjector.register();
        }
    }
}
