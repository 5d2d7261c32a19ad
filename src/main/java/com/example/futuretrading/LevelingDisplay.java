/*
 * Keeps the last leveling message from the server and paints it after each screen draw, but only
 * over a merchant window whose container id equals the message's window id. update only swaps the
 * stored reference, and onDrawScreen reads it on every frame. A message stays stored after its
 * window closes, but the id check keeps it off any later window with a different id. The overlay
 * shows the level name, then either a max label or an XP bar with a number, and the XP of the
 * selected trade.
 */
package com.example.futuretrading;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiMerchant;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Client-only: draws the villager's level, its XP progress and the XP of the selected
 * trade above the open trading window.
 */
@Mod.EventBusSubscriber(value = Side.CLIENT, modid = FutureTradingMod.MODID)
public final class LevelingDisplay {

    /**
     * Width of the XP bar in pixels: the filled part is scaled to it, and the progress text starts
     * 4 pixels to its right.
     */
    private static final int BAR_WIDTH = 100;

    /** The last state the server sent; drawn only while its window is open. */
    private static LevelingSyncMessage state;

    private LevelingDisplay() {
    }

    static void update(LevelingSyncMessage message) {
        state = message;
    }

    @SubscribeEvent
    public static void onDrawScreen(GuiScreenEvent.DrawScreenEvent.Post event) {
        // Post fires after the screen has drawn, so the overlay lands on top; until a message
        // arrives, or on any non-merchant screen, nothing is drawn.
        if (state == null || !(event.getGui() instanceof GuiMerchant)) {
            return;
        }
        GuiMerchant gui = (GuiMerchant) event.getGui();
        // Without this check, one villager's state would be drawn over another merchant window,
        // which the display test checks with a second container.
        if (gui.field_147002_h.field_75152_c != state.windowId) {
            return;
        }
        FontRenderer font = Minecraft.func_71410_x().field_71466_p;
        int x = gui.getGuiLeft();
        // The overlay starts 24 pixels above the window: the level name at y, and the bar 12
        // pixels lower.
        int y = gui.getGuiTop() - 24;
        font.func_78276_b(VillagerLeveling.levelName(state.level).func_150254_d(), x, y, 0xFFFFFF);
        if (state.maxed) {
            font.func_78276_b(I18n.func_135052_a("futuretrading.display.max"), x, y + 12, 0xFFFF55);
        } else {
            // The bar runs from the XP of the level's start to that of the next level.
            int span = Math.max(1, state.nextLevelXp - state.levelStartXp);
            // span is at least 1, so the division below never divides by zero, and done is clamped
            // to 0..span. Example: a start of 0, a next level of 10 and 8 XP give a fill of 100 *
            // 8 / 10 = 80 pixels.
            int done = Math.max(0, Math.min(span, state.xp - state.levelStartXp));
            Gui.func_73734_a(x, y + 12, x + BAR_WIDTH, y + 17, 0xFF404040);
            Gui.func_73734_a(x, y + 12, x + BAR_WIDTH * done / span, y + 17, 0xFF55FF55);
            font.func_78276_b(I18n.func_135052_a("futuretrading.display.progress", state.xp,
                    state.nextLevelXp), x + BAR_WIDTH + 4, y + 10, 0xFFFFFF);
        }
        // The index of the selected trade is a private GuiMerchant field, read by reflection on
        // every frame.
        int selected = ObfuscationReflectionHelper.<Integer, GuiMerchant>getPrivateValue(
                GuiMerchant.class, gui, "field_147041_z");
        // A negative index, or one past the end of the sent array, draws no trade XP.
        if (selected >= 0 && selected < state.tradeXp.length) {
            font.func_78276_b(I18n.func_135052_a("futuretrading.display.trade_xp",
                    state.tradeXp[selected]), x + 120, y, 0x55FF55);
        }
    }
}
