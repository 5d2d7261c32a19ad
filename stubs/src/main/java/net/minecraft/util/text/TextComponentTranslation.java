// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.util.text;

import net.minecraft.util.text.translation.LanguageMap;

public class TextComponentTranslation implements ITextComponent {
    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    /**
     * This stub adds no formatting codes, which the game's version includes.
     */
    @Override
    public String func_150254_d() {
        return func_150260_c();
    }

    @Override
    public String func_150260_c() {
        Object[] texts = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            texts[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).func_150260_c() : args[i];
        }
        return LanguageMap.translate(key, texts);
    }

    @Override
    public String toString() {
        return func_150260_c();
    }
}
