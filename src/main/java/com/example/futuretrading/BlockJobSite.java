package com.example.futuretrading;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;

/**
 * A job block without facing, registered under this mod's id and shown in the
 * decorations creative tab.
 */
public class BlockJobSite extends Block {

    BlockJobSite(String name, Material material, SoundType sound, float hardness,
                 String tool) {
        super(material);
        // The registry name and translation key share the mod id and name, so each name passed in
        // must be unique within the mod.
        setRegistryName("futuretrading", name);
        func_149663_c("futuretrading." + name);
        func_149672_a(sound);
        func_149711_c(hardness);
        // Harvest level 0 lets any tier of the given tool harvest the block.
        setHarvestLevel(tool, 0);
        func_149647_a(CreativeTabs.field_78031_c);
    }
}
