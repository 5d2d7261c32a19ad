// Stand-in for Forge 14.23.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.eventhandler.Event;

public class GuiScreenEvent extends Event {
    private final GuiScreen gui;

    public GuiScreenEvent(GuiScreen gui) {
        this.gui = gui;
    }

    public GuiScreen getGui() {
        return gui;
    }

    public static class DrawScreenEvent extends GuiScreenEvent {
        /**
         * Unlike Forge, carries no mouse position or partial ticks.
         */
        public DrawScreenEvent(GuiScreen gui) {
            super(gui);
        }

        public static class Post extends DrawScreenEvent {
            public Post(GuiScreen gui) {
                super(gui);
            }
        }
    }
}
