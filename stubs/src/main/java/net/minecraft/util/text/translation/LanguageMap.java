// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class LanguageMap {
    private static final Map<String, String> TABLE = new HashMap<>();
    public static final Set<String> DOMAINS = new LinkedHashSet<>(Collections.singleton("minecraft"));

    public static void inject(InputStream in) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (!line.startsWith("#") && eq > 0) {
                    // The game rewrites numeric placeholders such as %d to %s when reading a line;
                    // this stub stores it unchanged.
                    TABLE.put(line.substring(0, eq), line.substring(eq + 1));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void load(String languageCode) throws IOException {
        TABLE.clear();
        for (String code : new String[] {"en_us", languageCode}) {
            for (String domain : DOMAINS) {
                for (URL url : Collections.list(LanguageMap.class.getClassLoader()
                        .getResources("assets/" + domain + "/lang/" + code + ".lang"))) {
                    inject(url.openStream());
                }
            }
        }
    }

    public static boolean contains(String key) {
        return TABLE.containsKey(key);
    }

    public static String translate(String key, Object... args) {
        String text = TABLE.get(key);
        // A bad format throws here; the game returns a format error text instead.
        return text == null ? key : String.format(text, args);
    }
}
