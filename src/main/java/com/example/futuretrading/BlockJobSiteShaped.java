/*
 * Extends the facing job block with a bounding box and a client render layer, both fixed at
 * construction and returned unchanged for every state and position. JobBlocks builds the lectern,
 * stonecutter and grindstone from it, each passing its own box and layer. The opacity and
 * full-cube checks return false, so the smaller shapes are not treated as solid cubes.
 */
package com.example.futuretrading;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A facing job block with a fixed bounding box and render layer that is not a
 * full, opaque cube (lectern, stonecutter, grindstone).
 */
public class BlockJobSiteShaped extends BlockJobSiteFacing {

    /**
     * Shared by every state of the block; for the stonecutter it is 9/16 tall.
     */
    private final AxisAlignedBB box;
    private final BlockRenderLayer layer;

    BlockJobSiteShaped(String name, Material material, SoundType sound, float hardness,
                       String tool, AxisAlignedBB box, BlockRenderLayer layer) {
        super(name, material, sound, hardness, tool);
        this.box = box;
        this.layer = layer;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source,
                                       BlockPos pos) {
        return box;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        return layer;
    }
}
