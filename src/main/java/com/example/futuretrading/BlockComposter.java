/*
 * Defines the composter job block, built with the same material, sound and axe tool as the wooden
 * tables in JobBlocks but with hardness 0.6, and answering false to both state checks for every
 * state.
 */
package com.example.futuretrading;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

/**
 * The composter job block: not an opaque, full cube.
 */
public class BlockComposter extends BlockJobSite {

    BlockComposter() {
        super("composter", Material.field_151575_d, SoundType.field_185848_a, 0.6F,
              "axe");
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }
}
