package com.example.futuretrading;

import net.minecraft.block.BlockDirectional;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The barrel job block: faces any of the six directions, up and down included.
 */
public class BlockBarrel extends BlockJobSite {

    /**
     * Shares the vanilla six-way facing property, so the state file uses "facing" with all six
     * values.
     */
    public static final PropertyDirection FACING = BlockDirectional.field_176387_N;

    /**
     * Wood material, wood sound and a hardness of 2.5, harvested with an axe, like the fletching
     * table.
     */
    BlockBarrel() {
        super("barrel", Material.field_151575_d, SoundType.field_185848_a, 2.5F, "axe");
        // Every state needs a facing; north is the default until placement sets one.
        func_180632_j(func_176194_O().func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, FACING);
    }

    /** The opening faces the player who placed it, up when placed from above. */
    @Override
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX,
                                     float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return func_176223_P().func_177226_a(FACING, EnumFacing.func_190914_a(pos, placer));
    }

    /** The metadata is the index of the facing (0 to 5). */
    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
    }

    /**
     * Index of the facing: 0 down, 1 up, 2 north, 3 south, 4 west, 5 east. It must round-trip
     * through the method above, and six values fit in the four metadata bits.
     */
    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(FACING).func_176745_a();
    }
}
