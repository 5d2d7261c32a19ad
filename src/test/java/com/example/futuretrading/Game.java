/*
 * Test helper that starts the mod through Loader.loadMod for a chosen side, with extra installed
 * mod ids. It builds worlds on one shared server object and spawns entities and block positions at
 * y 64. Loader.INSTALLED is only added to, so ids from one start stay for later starts in the same
 * JVM.
 */
package com.example.futuretrading;

import java.util.Arrays;
import java.util.HashMap;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** Test helper: starts the mod through the stand-in loader (once per test class and JVM) and plays the world. */
final class Game {
    static final MinecraftServer SERVER = new MinecraftServer();

    private Game() {
    }

    static void start(Side side, String... installedMods) throws Exception {
        Loader.INSTALLED.addAll(Arrays.asList(installedMods));
        Loader.loadMod(FutureTradingMod.class, side);
    }

    static WorldServer world(int dimension) {
        return new WorldServer(SERVER, dimension, new MapStorage(new HashMap<>()));
    }

    static <T extends Entity> T spawn(World world, T entity, double x, double z) {
        // Every spawn and every pos share y 64, so an entity spawned at x, z and pos(x, z) are on
        // the same level.
        entity.func_70107_b(x, 64, z);
        world.func_72838_d(entity);
        return entity;
    }

    static Block block(String name) {
        return Block.func_149684_b(name);
    }

    static BlockPos pos(int x, int z) {
        return new BlockPos(x, 64, z);
    }

    /**
     * Advances the world one tick at a time, so a test can count ticks exactly, for example 99 and
     * then 1 to reach a check that falls on the hundredth tick.
     */
    static void tick(World world, int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.func_72835_b();
        }
    }

    static MerchantRecipeList trades(EntityVillager villager) {
        return VillagerAccess.getBuyingList(villager);
    }

    static String profession(EntityVillager villager) {
        return villager.getProfessionForge().getRegistryName().toString();
    }
}
