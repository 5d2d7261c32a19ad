// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;

public abstract class WorldSavedData {
    public final String field_76190_i;
    boolean dirty;

    public WorldSavedData(String name) {
        this.field_76190_i = name;
    }

    public void func_76185_a() {
        dirty = true;
    }

    public abstract void func_76184_a(NBTTagCompound nbt);

    public abstract NBTTagCompound func_189551_b(NBTTagCompound nbt);
}
