// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.client.resources;

public class LanguageManager {
    private Language current = new Language("en_us");

    public Language func_135041_c() {
        return current;
    }

    public void func_135045_a(Language language) {
        current = language;
    }
}
