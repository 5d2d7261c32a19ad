// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract byte func_74732_a();
}
