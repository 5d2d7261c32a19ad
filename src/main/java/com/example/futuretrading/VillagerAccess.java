/*
 * Reads and writes EntityVillager's private fields through Forge's reflection helper, using the
 * game's internal names. It also calls one private method, which it looks up on first use and then
 * caches in a static field. Each getter casts the raw value to the type its caller expects, so a
 * wrong name or type fails at run time, not at compile time.
 */
package com.example.futuretrading;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.inventory.ContainerMerchant;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.village.Village;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

/**
 * The villager's private state, reached by the game's field and method names.
 */
final class VillagerAccess {

    private static Method populateBuyingList;

    private VillagerAccess() {
    }

    /**
     * T is inferred from the caller, so a wrong type shows up only as a ClassCastException where
     * the value is used.
     */
    private static <T> T get(EntityVillager villager, String srgName) {
        return ObfuscationReflectionHelper.getPrivateValue(EntityVillager.class, villager, srgName);
    }

    static MerchantRecipeList getBuyingList(EntityVillager villager) {
        return get(villager, "field_70963_i");
    }

    /**
     * The explicit Integer type makes the value unbox to int here, so a null value would throw a
     * NullPointerException.
     */
    static int getCareerId(EntityVillager villager) {
        return VillagerAccess.<Integer>get(villager, "field_175563_bv");
    }

    static int getCareerLevel(EntityVillager villager) {
        return VillagerAccess.<Integer>get(villager, "field_175562_bw");
    }

    static int getTimeUntilReset(EntityVillager villager) {
        return VillagerAccess.<Integer>get(villager, "field_70961_j");
    }

    static boolean needsInitialization(EntityVillager villager) {
        return VillagerAccess.<Boolean>get(villager, "field_70959_by");
    }

    static void setNeedsInitialization(EntityVillager villager, boolean value) {
        ObfuscationReflectionHelper.setPrivateValue(EntityVillager.class, villager, value, "field_70959_by");
    }

    static Village getVillage(EntityVillager villager) {
        return get(villager, "field_70954_d");
    }

    static UUID getLastBuyingPlayer(EntityVillager villager) {
        return get(villager, "field_82189_bL");
    }

    /** Calls the villager's own populateBuyingList: the next career level and its trades. */
    static void populateBuyingList(EntityVillager villager) {
        try {
            // The method is looked up on the first call only, and later calls reuse the cached
            // Method.
            if (populateBuyingList == null) {
                populateBuyingList = ObfuscationReflectionHelper.findMethod(EntityVillager.class,
                        "func_175554_cu", void.class);
            }
            populateBuyingList.invoke(villager);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Both an access failure and an exception thrown inside the villager's method are
            // rethrown unchecked, with the cause kept.
            throw new IllegalStateException("Could not unlock the villager's trades", e);
        }
    }

    /** The merchant of a trading window's container. */
    static IMerchant getMerchant(ContainerMerchant container) {
        // Reads the merchant from the container's private field, with the same reflection helper
        // as the villager fields.
        return ObfuscationReflectionHelper.getPrivateValue(ContainerMerchant.class, container, "field_75178_e");
    }
}
