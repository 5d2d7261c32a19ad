/*
 * Builds one "key=name" line for each loaded profession, using the current language and any
 * lang-file entry for the key, and feeds the lines into the translation map. register runs this
 * once right away and adds a reload listener that runs it again, so the names follow a change of
 * language.
 */
package com.example.futuretrading;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.util.text.translation.LanguageMap;

/**
 * Client-only: names the villagers of this mod's professions in the player's language,
 * again after every resource reload (a change of language).
 */
public final class ProfessionNameInjector {

    private ProfessionNameInjector() {
    }

    public static void register() {
        inject();
        ((IReloadableResourceManager) Minecraft.func_71410_x().func_110442_L())
                .func_110542_a(manager -> inject());
    }

    private static void inject() {
        String language = Minecraft.func_71410_x().func_135016_M().func_135041_c().func_135034_a();
        StringBuilder lines = new StringBuilder();
        for (ProfessionData data : ProfessionLoader.getProfessions()) {
            String key = data.nameKey();
            // If the lang file has the key, its text goes to localizedName; otherwise null is
            // passed, and localizedName picks the name for the language.
            String fromLangFile = I18n.func_188566_a(key) ? I18n.func_135052_a(key) : null;
            lines.append(key).append('=').append(data.localizedName(language, fromLangFile))
                    .append('\n');
        }
        LanguageMap.inject(new ByteArrayInputStream(lines.toString().getBytes(StandardCharsets.UTF_8)));
    }
}
