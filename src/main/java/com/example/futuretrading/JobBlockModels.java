/*
 * Runs on the client during model registration and binds each block that JobBlocks registered to
 * an inventory model named after the block's registry name, at item metadata 0.
 */
package com.example.futuretrading;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Client-only registration of the inventory item models of this mod's own job
 * blocks.
 */
@Mod.EventBusSubscriber(value = Side.CLIENT, modid = FutureTradingMod.MODID)
public final class JobBlockModels {

    private JobBlockModels() {
    }

    @SubscribeEvent
    public static void onModelRegistry(ModelRegistryEvent event) {
        // The list is filled by JobBlocks.registerBlocks; when the own blocks were skipped it is
        // empty and no model is bound.
        for (Block block : JobBlocks.blocks()) {
            // Finds the ItemBlock that JobBlocks.registerItems created for this block.
            Item item = Item.func_150898_a(block);
            ModelLoader.setCustomModelResourceLocation(item, 0,
                    new ModelResourceLocation(block.getRegistryName(), "inventory"));
        }
    }
}
