// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class Gui {
    public static final List<int[]> RECTS = new ArrayList<>();

    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        // The rectangle is recorded, not drawn, unlike the game.
        RECTS.add(new int[] {left, top, right, bottom, color});
    }
}
