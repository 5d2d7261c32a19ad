package com.example.futuretrading;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the built-in professions that ship in the mod's resources: one JSON array of
 * {@link ProfessionData} objects.
 */
public final class ProfessionLoader {

    private static final String RESOURCE = "/assets/futuretrading/professions.json";

    /**
     * Never null: it starts empty and is replaced only by a successful read.
     */
    private static List<ProfessionData> professions = new ArrayList<>();

    private ProfessionLoader() {
    }

    public static void loadProfessions() {
        InputStream in = ProfessionLoader.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            FutureTradingMod.logger.error("Built-in professions {} are missing", RESOURCE);
            return;
        }
        // Explicit UTF-8 so non-ASCII names do not depend on the platform charset. Closing the
        // reader also closes the stream.
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            ProfessionData[] loaded = new Gson().fromJson(reader, ProfessionData[].class);
            // A file that parses to nothing leaves the list empty rather than null.
            professions = loaded == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(loaded));
        } catch (IOException | JsonParseException e) {
            FutureTradingMod.logger.error("Could not read built-in professions " + RESOURCE, e);
        }
    }

    /**
     * The live list, not a copy, in file order. Changes made through it are seen by every caller.
     */
    public static List<ProfessionData> getProfessions() {
        return professions;
    }
}
