// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.util.EnumFacing;

public interface IBlockState {
    Block func_177230_c();

    IBlockState func_177226_a(PropertyDirection property, EnumFacing value);

    EnumFacing func_177229_b(PropertyDirection property);
}
