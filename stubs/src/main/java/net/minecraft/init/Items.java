// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151166_bC = Item.func_111206_d("minecraft:emerald");
}
