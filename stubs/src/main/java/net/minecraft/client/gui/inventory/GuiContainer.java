// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public class GuiContainer extends GuiScreen {
    public Container field_147002_h;

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    /**
     * Fixed; Minecraft centres by screen size.
     */
    public int getGuiLeft() {
        return 88;
    }

    public int getGuiTop() {
        return 40;
    }
}
