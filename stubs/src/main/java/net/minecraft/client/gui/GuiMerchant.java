// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.client.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.ContainerMerchant;

public class GuiMerchant extends GuiContainer {
    private int field_147041_z;

    public GuiMerchant(ContainerMerchant container) {
        super(container);
    }

    public void selectTrade(int index) {
        field_147041_z = index;
    }
}
