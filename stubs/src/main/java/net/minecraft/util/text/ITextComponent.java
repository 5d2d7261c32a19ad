// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.util.text;

public interface ITextComponent {
    String func_150254_d();

    String func_150260_c();
}
