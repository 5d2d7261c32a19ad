// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.client.gui;

public class GuiScreen extends Gui {
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }
}
