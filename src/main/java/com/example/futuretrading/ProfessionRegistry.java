/*
 * Registers one villager profession and career for each ProfessionData that ProfessionLoader
 * returns, when Forge fires the profession registry event. During that pass it fills two static
 * maps, id to profession and profession to data. dataFor and dataForJobBlock read the second map,
 * so they find nothing until registration has run. Texture paths default to ones built from the
 * profession id. Each valid trade's items are checked and logged, and each level that has trades
 * gets one LevelTradePool.
 */
package com.example.futuretrading;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

@Mod.EventBusSubscriber(modid = "futuretrading")
public class ProfessionRegistry {

    /**
     * Filled only inside registerProfessions and keyed by professionId, so a later entry with the
     * same id replaces the earlier one in this map.
     */
    public static final Map<String, VillagerRegistry.VillagerProfession> REGISTERED_PROFESSIONS = new HashMap<>();

    /** Reverse lookup so other classes can find the data for a profession. */
    private static final Map<VillagerRegistry.VillagerProfession, ProfessionData> DATA_BY_PROFESSION = new HashMap<>();

    @SubscribeEvent
    public static void registerProfessions(RegistryEvent.Register<VillagerRegistry.VillagerProfession> event) {
        FutureTradingMod.logger.info("Registering professions...");

        List<ProfessionData> professions = ProfessionLoader.getProfessions();
        int num = 0;

        for (ProfessionData data : professions) {
            ResourceLocation profRegistryName = new ResourceLocation("futuretrading", data.professionId);
            // With no texture set, id "weapon_smith" gives
            // "futuretrading:textures/entity/villager/weapon_smith.png"; the zombie texture
            // follows the same pattern.
            String texture = data.texture != null ? data.texture : "futuretrading:textures/entity/villager/" + data.professionId + ".png";
            String zombieTexture = data.zombieTexture != null ? data.zombieTexture : "futuretrading:textures/entity/zombie_villager/" + data.professionId + ".png";
            FutureTradingMod.logger.info("Creating profession: {} with texture: {}", profRegistryName, texture);
            // The profession's name is the full registry string, "futuretrading:" followed by the
            // id.
            VillagerRegistry.VillagerProfession profession = new VillagerRegistry.VillagerProfession(profRegistryName.toString(), texture, zombieTexture);

            event.getRegistry().register(profession);
            REGISTERED_PROFESSIONS.put(data.professionId, profession);
            DATA_BY_PROFESSION.put(profession, data);

            // Warn when the profession can never be acquired in game.
            if (data.jobBlock == null || data.jobBlock.isEmpty()) {
                FutureTradingMod.logger.warn("  Profession {} has no \"jobBlock\": villagers cannot get it", data.professionId);
            } else if (data.resolveJobBlocks().isEmpty()) {
                // Reached only when jobBlock is listed but neither it nor jobBlockFallback
                // resolves to a registered block, so no block can give this profession.
                FutureTradingMod.logger.warn("  Profession {}: none of the job blocks {} / {} are registered",
                    data.professionId, data.jobBlock, data.jobBlockFallback);
            } else if (data.usesFallbackJobBlocks()) {
                FutureTradingMod.logger.info("  Profession {}: job blocks {} are not registered, using vanilla stand-ins {}",
                    data.professionId, data.jobBlock, data.jobBlockFallback);
            }

            // Create career
            VillagerRegistry.VillagerCareer career = new VillagerRegistry.VillagerCareer(profession, "futuretrading." + data.professionId);

            if (data.trades != null) {
                for (TradeData trade : data.trades) {
                    // Invalid trades are only logged and skipped here; levels() and tradesAt()
                    // apply the same isValid filter, so these trades never reach a pool.
                    if (!trade.isValid()) {
                        FutureTradingMod.logger.warn("  Skipping invalid trade ({}) in profession {}", trade, data.professionId);
                        continue;
                    }
                    FutureTradingMod.logger.info("  Added trade: {}", trade);
                    // Report data-file mistakes in the trade's items.
                    trade.buy.warnProblems("profession " + data.professionId);
                    // buy2 is optional and is checked only when present, while buy and sell are
                    // checked for every valid trade.
                    if (trade.buy2 != null) trade.buy2.warnProblems("profession " + data.professionId);
                    trade.sell.warnProblems("profession " + data.professionId);
                }
                // One trade pool per level, each handling that level's trades.
                for (int level : data.levels()) {
                    // The pool receives the whole ProfessionData and the level, not a fixed recipe
                    // list.
                    career.addTrade(level, new LevelTradePool(data, level));
                    // pickAt returns 0 when no pick limit applies, and nothing is logged then; a
                    // pick of 2 with 5 trades at a level logs "2 random trade(s) out of 5".
                    int pick = data.pickAt(level);
                    if (pick > 0) {
                        FutureTradingMod.logger.info("  Level {}: villager gets {} random trade(s) out of {}",
                            level, pick, data.tradesAt(level).size());
                    }
                }
            }
            FutureTradingMod.logger.info("Registered profession: {} with {} trades", data.professionId, data.trades == null ? 0 : data.trades.size());
            num++;
        }
        // num counts professions, not trades.
        FutureTradingMod.logger.info("Profession registration complete. Registered: " + num);
    }

    /** The parsed trade data for a profession registered by this mod, or null for other professions. */
    public static ProfessionData dataFor(VillagerRegistry.VillagerProfession profession) {
        return profession == null ? null : DATA_BY_PROFESSION.get(profession);
    }

    /** The profession that the given block state gives to a villager, or null if it is not a job block. */
    public static ProfessionData dataForJobBlock(IBlockState state) {
        // HashMap iteration order is not insertion order, so when two professions accept the same
        // block state, which one is returned is not fixed by the data file's order.
        for (ProfessionData data : DATA_BY_PROFESSION.values()) {
            if (data.matchesJobBlock(state)) return data;
        }
        return null;
    }

    public static boolean isCustomProfession(VillagerRegistry.VillagerProfession profession) {
        // Both the profession and its registry name must be non-null before the registry name is
        // compared with the "futuretrading" string.
        return profession != null && profession.getRegistryName() != null
            && "futuretrading".equals(profession.getRegistryName().func_110624_b());
    }
}
