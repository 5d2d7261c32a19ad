// Stand-in for Forge 14.23.
package net.minecraftforge.common.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class CraftingHelper {
    public static final Map<String, JsonObject> RECIPES = new TreeMap<>();

    public static void loadRecipes(String modid) throws IOException, ReflectiveOperationException, URISyntaxException {
        URL folder = CraftingHelper.class.getClassLoader().getResource("assets/" + modid + "/recipes");
        if (folder == null) {
            return;
        }
        JsonContext context = new JsonContext(modid);
        Map<String, IConditionFactory> conditions = new HashMap<>();
        File factories = new File(new File(folder.toURI()), "_factories.json");
        if (factories.exists()) {
            for (Map.Entry<String, JsonElement> entry : read(factories).getAsJsonObject("conditions").entrySet()) {
                conditions.put(modid + ":" + entry.getKey(), (IConditionFactory) Class.forName(
                        entry.getValue().getAsString()).getDeclaredConstructor().newInstance());
            }
        }
        for (File file : new File(folder.toURI()).listFiles()) {
            if (file.getName().startsWith("_") || !file.getName().endsWith(".json")) {
                continue;
            }
            JsonObject recipe = read(file);
            boolean inForce = true;
            if (recipe.has("conditions")) {
                for (JsonElement condition : recipe.getAsJsonArray("conditions")) {
                    String type = condition.getAsJsonObject().get("type").getAsString();
                    // Only conditions listed in _factories.json are known here, so a built-in
                    // Forge condition such as forge:mod_loaded throws, whereas Forge resolves it.
                    if (!conditions.containsKey(type)) {
                        throw new IllegalStateException("Unknown condition " + type + " in " + file);
                    }
                    inForce &= conditions.get(type).parse(context, condition.getAsJsonObject()).getAsBoolean();
                }
            }
            if (inForce) {
                // Keeps the raw JSON under modid:name, whereas Forge parses each recipe and
                // registers it as an IRecipe.
                RECIPES.put(modid + ":" + file.getName().replace(".json", ""), recipe);
            }
        }
    }

    private static JsonObject read(File file) throws IOException {
        try (Reader reader = new InputStreamReader(new java.io.FileInputStream(file), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }
}
