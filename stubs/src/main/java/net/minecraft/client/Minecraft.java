// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.client;

import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.util.text.translation.LanguageMap;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft instance;

    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    private final LanguageManager languageManager = new LanguageManager();
    private final SimpleReloadableResourceManager resourceManager = new SimpleReloadableResourceManager();

    public static Minecraft func_71410_x() {
        if (instance == null) {
            instance = new Minecraft();
            instance.func_110436_a();
        }
        return instance;
    }

    /**
     * Runs the task at once on the calling thread, unlike Minecraft, which queues it when called
     * off the client thread.
     */
    public void func_152344_a(Runnable task) {
        task.run();
    }

    public LanguageManager func_135016_M() {
        return languageManager;
    }

    public IResourceManager func_110442_L() {
        return resourceManager;
    }

    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
    }

    public void func_110436_a() {
        try {
            LanguageMap.load(languageManager.func_135041_c().func_135034_a());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        resourceManager.notifyListeners();
    }

    public void drawScreen() {
        field_71466_p.drawn.clear();
        Gui.RECTS.clear();
        if (field_71462_r != null) {
            field_71462_r.func_73863_a(0, 0, 0F);
            MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.DrawScreenEvent.Post(field_71462_r));
        }
    }
}
