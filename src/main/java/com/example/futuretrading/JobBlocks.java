/*
 * Registers the mod's eleven job blocks and their item forms, but only when no provider mod is
 * loaded and the ownJobBlocks option is on. registerBlocks checks both gates, builds the blocks
 * and records each one in BLOCKS. registerItems then wraps exactly the recorded blocks, so it
 * depends on block registration having run first and does nothing when a gate failed. blocks()
 * exposes the same list to model registration, and ownBlocksEnabled repeats the gate check for the
 * recipe condition.
 */
package com.example.futuretrading;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The 11 new 1.14 job blocks: blast furnace, smoker, cartography table, composter,
 * barrel, fletching table, lectern, stonecutter, loom, smithing table, grindstone.
 * <p>
 * These blocks are also provided by Future Versions [futureminecraf] and Future MC
 * [futuremc]; as soon as either mod is installed, the blocks here are not
 * registered. They are also skipped when ownJobBlocks is false.
 */
@Mod.EventBusSubscriber(modid = FutureTradingMod.MODID)
public final class JobBlocks {

    /**
     * Checked in this order, so when both mods are loaded, futureminecraf is the one reported and
     * logged.
     */
    private static final String[] PROVIDER_MODS = {"futureminecraf", "futuremc"};

    /**
     * Filled only by registerBlocks and left empty when registration is skipped, which turns
     * registerItems and the model registration into no-ops.
     */
    private static final List<Block> BLOCKS = new ArrayList<>();

    private JobBlocks() {
    }

    /** Modid of the first installed mod that provides the job blocks, or null if
     *  none is installed. */
    static String loadedProvider() {
        for (String modid : PROVIDER_MODS) {
            if (Loader.isModLoaded(modid)) {
                return modid;
            }
        }
        return null;
    }

    /** Whether this mod's own job blocks are registered. */
    static boolean ownBlocksEnabled() {
        // Evaluates the same two gates as registerBlocks from the current values instead of
        // inspecting BLOCKS; for example, with ownJobBlocks true and futuremc loaded, it returns
        // false.
        return ProfessionConfig.ownJobBlocks && loadedProvider() == null;
    }

    /** This mod's registered job blocks - empty if they were not registered. */
    static List<Block> blocks() {
        // A read-only view over the live list: callers see later additions but cannot change it.
        return Collections.unmodifiableList(BLOCKS);
    }

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        // The provider check comes first, so its message is the one logged even when ownJobBlocks
        // is also false.
        String provider = loadedProvider();
        if (provider != null) {
            FutureTradingMod.logger.info("Job blocks of {} will be used; this mod's own"
                    + " job blocks are not registered", provider);
            return;
        }
        if (!ProfessionConfig.ownJobBlocks) {
            FutureTradingMod.logger.info("ownJobBlocks=false: this mod's job blocks are"
                    + " not registered, vanilla stand-ins are used");
            return;
        }
        // Facing blocks are used for the blast furnace, smoker and loom, plain ones for the
        // tables, and shaped ones for the lectern, stonecutter and grindstone. The stonecutter box
        // is 9/16 = 0.5625 tall, and the grindstone box is inset 2/16 on each horizontal side,
        // spanning 0.125 to 0.875.
        Block[] blocks = {
                new BlockJobSiteFacing("blast_furnace", Material.field_151576_e,
                                       SoundType.field_185851_d, 3.5F, "pickaxe"),
                new BlockJobSiteFacing("smoker", Material.field_151576_e,
                                       SoundType.field_185851_d, 3.5F, "pickaxe"),
                new BlockJobSite("cartography_table", Material.field_151575_d,
                                 SoundType.field_185848_a, 2.5F, "axe"),
                new BlockComposter(),
                new BlockBarrel(),
                new BlockJobSite("fletching_table", Material.field_151575_d,
                                 SoundType.field_185848_a, 2.5F, "axe"),
                new BlockJobSiteShaped("lectern", Material.field_151575_d,
                                       SoundType.field_185848_a, 2.5F, "axe",
                                       Block.field_185505_j, BlockRenderLayer.SOLID),
                new BlockJobSiteShaped("stonecutter", Material.field_151576_e,
                                       SoundType.field_185851_d, 3.5F, "pickaxe",
                                       new AxisAlignedBB(0.0, 0.0, 0.0, 1.0,
                                                         9.0 / 16.0, 1.0),
                                       BlockRenderLayer.CUTOUT),
                new BlockJobSiteFacing("loom", Material.field_151575_d,
                                       SoundType.field_185848_a, 2.5F, "axe"),
                new BlockJobSite("smithing_table", Material.field_151575_d,
                                 SoundType.field_185848_a, 2.5F, "axe"),
                new BlockJobSiteShaped("grindstone", Material.field_151574_g,
                                       SoundType.field_185851_d, 2.0F, "pickaxe",
                                       new AxisAlignedBB(2.0 / 16.0, 0.0, 2.0 / 16.0,
                                                         14.0 / 16.0, 1.0,
                                                         14.0 / 16.0),
                                       BlockRenderLayer.SOLID)
        };
        // Each block is both registered and remembered, so that registerItems can later create one
        // ItemBlock per entry.
        for (Block block : blocks) {
            event.getRegistry().register(block);
            BLOCKS.add(block);
        }
        // blocks.length is 11 here, the size of the array above.
        FutureTradingMod.logger.info("Registered {} own job blocks", blocks.length);
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        for (Block block : BLOCKS) {
            ItemBlock item = new ItemBlock(block);
            // The item takes the block's registry name, the same name the inventory model location
            // in JobBlockModels is built from.
            item.setRegistryName(block.getRegistryName());
            event.getRegistry().register(item);
        }
    }
}
