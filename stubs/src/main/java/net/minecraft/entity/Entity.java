// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public int field_70173_aa;
    public boolean field_70128_L;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public float field_70177_z;
    public float field_70125_A;

    private final UUID uuid = UUID.randomUUID();
    private final NBTTagCompound entityData = new NBTTagCompound();
    private boolean sneaking;

    protected Entity(World world) {
        this.field_70170_p = world;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public NBTTagCompound getEntityData() {
        return entityData;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public double func_174818_b(BlockPos pos) {
        double dx = pos.func_177958_n() - field_70165_t;
        double dy = pos.func_177956_o() - field_70163_u;
        double dz = pos.func_177952_p() - field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    public EnumFacing func_174811_aO() {
        return EnumFacing.func_176731_b((int) Math.floor(field_70177_z / 90.0 + 0.5));
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /**
     * Empty: Minecraft plays the sound; this stub plays none.
     */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
    }

    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation("entity." + getClass().getSimpleName() + ".name");
    }

    /**
     * Only counts ticks here; Minecraft's update also handles fire, water and portal state.
     */
    public void func_70071_h_() {
        field_70173_aa++;
    }
}
