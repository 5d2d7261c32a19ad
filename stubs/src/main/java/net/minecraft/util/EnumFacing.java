// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.util;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;

public enum EnumFacing {
    DOWN(-1), UP(-1), NORTH(2), SOUTH(0), WEST(1), EAST(3);

    private final int horizontalIndex;

    EnumFacing(int horizontalIndex) {
        this.horizontalIndex = horizontalIndex;
    }

    public int func_176745_a() {
        return ordinal();
    }

    public int func_176736_b() {
        return horizontalIndex;
    }

    public EnumFacing func_176734_d() {
        return values()[ordinal() ^ 1];
    }

    public static EnumFacing func_82600_a(int index) {
        return values()[Math.abs(index % 6)];
    }

    /**
     * For negative input this differs from the game, which uses abs(index % 4): -1 gives east here
     * but west there.
     */
    public static EnumFacing func_176731_b(int horizontalIndex) {
        for (EnumFacing facing : values()) {
            if (facing.horizontalIndex == (horizontalIndex & 3)) {
                return facing;
            }
        }
        throw new IllegalStateException();
    }

    /**
     * The game picks up or down from the placer's eye height near the block; this stub uses pitch
     * alone.
     */
    public static EnumFacing func_190914_a(BlockPos pos, EntityLivingBase placer) {
        if (placer.field_70125_A > 45) {
            return UP;
        }
        return placer.field_70125_A < -45 ? DOWN : placer.func_174811_aO().func_176734_d();
    }

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
