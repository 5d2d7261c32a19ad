/*
 * Changes a villager's profession and career state, and answers the eligibility questions that
 * JobSiteHandler asks before binding or releasing a villager. applyProfession looks up the
 * registered profession, sets both career fields to 1 by reflection, builds level-1 trades from
 * the ProfessionData into a fresh buying list, and then resets leveling. resetCareer sets the
 * fields back to 0 and clears the list. isNitwit and hasVillagerTraded only read state.
 */
package com.example.futuretrading;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

final class ProfessionApplier {

    /** Registry name of the vanilla nitwit profession. */
    private static final ResourceLocation NITWIT = new ResourceLocation("minecraft",
            "nitwit");

    private ProfessionApplier() {}

    static void applyProfession(EntityVillager villager, ProfessionData data) {
        VillagerRegistry.VillagerProfession profession = ProfessionRegistry.REGISTERED_PROFESSIONS.get(
                data.professionId);
        // For an unknown id the villager is left as it was, with no career, trade or leveling
        // change.
        if (profession == null) {
            FutureTradingMod.logger.warn("Profession {} not found in registry!",
                                         data.professionId);
            return;
        }
        villager.setProfession(profession);

        // start the new career at 1
        setInt(villager, "field_175563_bv", 1);
        setInt(villager, "field_175562_bw", 1);

        // build the level-1 trades and set them as the villager's buying list
        MerchantRecipeList buyingList = new MerchantRecipeList();
        // Passes level 1, the new list to fill and the villager's own Random.
        data.addRecipes(villager, 1, buyingList, villager.func_70681_au());
        ObfuscationReflectionHelper.setPrivateValue(EntityVillager.class, villager,
                                                    buyingList, "field_70963_i");

        FutureTradingMod.logger.info("Villager {} is now {} with {} level-1 trades",
                                     villager.func_110124_au(), data.professionId,
                                     buyingList.size());

        VillagerLeveling.reset(villager);
    }

    /** Resets the career fields to 0 and clears the buying list. */
    static void resetCareer(EntityVillager villager) {
        setInt(villager, "field_175563_bv", 0);
        setInt(villager, "field_175562_bw", 0);
        ObfuscationReflectionHelper.setPrivateValue(EntityVillager.class, villager,
                                                    null, "field_70963_i");
    }

    // ==================== gate checks ====================

    static boolean isNitwit(EntityVillager villager) {
        VillagerRegistry.VillagerProfession profession = villager.getProfessionForge();
        return profession != null && NITWIT.equals(profession.getRegistryName());
    }

    /**
     * Whether the villager has traded: recorded by the leveling state, a career
     * level above 1 or a pending trade-reset timer.
     */
    static boolean hasVillagerTraded(EntityVillager villager) {
        if (VillagerLeveling.hasTraded(villager)) {
            return true;
        }
        // A career level of 2 or more counts as traded even without leveling data; level 1 alone
        // does not, since applyProfession itself sets 1.
        if (VillagerAccess.getCareerLevel(villager) > 1) {
            return true;
        }
        // Any positive timer counts, so even 1 tick left returns true.
        return VillagerAccess.getTimeUntilReset(villager) > 0;
    }

    // ==================== helpers ====================

    private static void setInt(EntityVillager villager, String srgName, int value) {
        // Failures are only logged: the field keeps its old value and the caller carries on.
        try {
            ObfuscationReflectionHelper.setPrivateValue(EntityVillager.class, villager,
                                                        value, srgName);
        } catch (Exception e) {
            FutureTradingMod.logger.warn(
                    "Could not set " + srgName + " via reflection", e);
        }
    }
}
