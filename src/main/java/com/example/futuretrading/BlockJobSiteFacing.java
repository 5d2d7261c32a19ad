package com.example.futuretrading;

import net.minecraft.block.BlockHorizontal;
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
 * A job block that faces one of the four horizontal directions, turned toward the
 * player who placed it (blast furnace, smoker, loom).
 */
public class BlockJobSiteFacing extends BlockJobSite {

    /**
     * Horizontal only: four facing values and four states, so up or down can never be stored.
     */
    public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;

    BlockJobSiteFacing(String name, Material material, SoundType sound, float hardness,
                       String tool) {
        super(name, material, sound, hardness, tool);
        func_180632_j(func_176194_O().func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, FACING);
    }

    /**
     * The front faces the placer, so it is the opposite of the way the placer looks.
     */
    @Override
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX,
                                     float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // Example: a placer looking north gets a front facing south, toward the placer.
        return func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
    }

    /** The metadata is the horizontal index of the facing (0 to 3). */
    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta));
    }

    /**
     * Horizontal index 0 south, 1 west, 2 north, 3 east. Only these four metadata values occur,
     * and they must round-trip through the method above.
     */
    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(FACING).func_176736_b();
    }
}
