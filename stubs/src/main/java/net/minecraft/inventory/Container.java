// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.inventory;

public abstract class Container {
    public int field_75152_c;
}
