package com.example.futuretrading;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.IMerchant;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

public class ProfessionData {
    /** Registry path of the profession, e.g. "weapon_smith". */
    public String professionId;

    /** Fallback display name, used when no translation exists for the current language. */
    public String displayName;

    /**
     * Translated display names keyed by language code, e.g. "ru_ru".
     */
    public Map<String, String> displayNames;

    /**
     * Registry names of the blocks that give this profession to a villager.
     * All listed blocks work.
     */
    public List<String> jobBlock;

    /**
     * Vanilla blocks used instead of {@link #jobBlock} when none of the listed jobBlock
     * blocks are registered.
     */
    public List<String> jobBlockFallback;

    /**
     * Optional metadata value that pins {@link #jobBlock} to a single block state, e.g. carpet colour
     * or wood type. -1 (the default) means any state of the block works.
     */
    public int jobBlockMeta = -1;

    /** Optional custom villager texture, "domain:path"; defaults follow the profession id. */
    public String texture;

    /** Optional custom zombie villager texture, e.g. "futuretrading:textures/entity/zombie_villager/farmer.png". */
    public String zombieTexture;

    /** How many of a level's trades a villager gets, chosen randomly, when no trade of that level sets its own pick. 0 = all. */
    public int pick = 0;

    public List<TradeData> trades;

    public String nameKey() {
        return "entity.Villager.futuretrading." + professionId;
    }

    /**
     * Display name in the given language. Falls back to the translation file
     * entry, then the JSON displayName, then the id.
     */
    public String localizedName(String languageCode, String langFileName) {
        if (displayNames != null && languageCode != null) {
            // Language codes are case-insensitive ("pt_BR" vs "pt_br"), so compare lower-cased.
            String code = languageCode.toLowerCase(Locale.ROOT);
            // Exact match: "en_gb", "zh_cn" used directly here.
            String byName = lookupName(code);
            // Language-family fallback: "en_gb" -> "en"; "fr_ca" -> "fr".
            if (byName == null && code.indexOf('_') > 0) {
                // Only tried when the underscore is past the first character, so a code like "_x"
                // never looks up an empty prefix.
                byName = lookupName(code.substring(0, code.indexOf('_')));
            }
            if (byName != null) return byName;
        }
        // A non-empty translation-file entry wins over the JSON displayName, but any displayNames
        // match found above wins over both.
        if (langFileName != null && !langFileName.isEmpty()) return langFileName;
        return displayName != null && !displayName.isEmpty() ? displayName : professionId;
    }

    private String lookupName(String prefix) {
        for (Map.Entry<String, String> entry : displayNames.entrySet()) {
            // Null keys and empty or null values are skipped, so a blank translation falls through
            // to the next fallback. With two keys that differ only in case, map iteration order
            // decides which one is used.
            if (entry.getKey() != null && entry.getKey().toLowerCase(Locale.ROOT).equals(prefix)
                && entry.getValue() != null && !entry.getValue().isEmpty()) {
                return entry.getValue();
            }
        }
        return null;
    }

    /** Registered job blocks, or the registered fallbacks when none of the job blocks exist. */
    public List<Block> resolveJobBlocks() {
        List<Block> resolved = resolveBlocks(jobBlock);
        if (!resolved.isEmpty()) {
            return resolved;
        }
        return resolveBlocks(jobBlockFallback);
    }

    /**
     * True when the profession currently uses a {@link #jobBlockFallback fallback} because none of
     * the primary {@link #jobBlock jobBlock} blocks exist. Logged at load so the reason is visible.
     */
    public boolean usesFallbackJobBlocks() {
        // Resolves both lists against the block registry again, so the answer follows whatever is
        // registered at call time.
        return resolveBlocks(jobBlock).isEmpty() && !resolveBlocks(jobBlockFallback).isEmpty();
    }

    private static List<Block> resolveBlocks(List<String> ids) {
        List<Block> result = new ArrayList<>();
        if (ids == null) return result;
        for (String id : ids) {
            // Ids that are null or not registered are dropped silently; callers only ever see an
            // empty list, never an error.
            Block block = id == null ? null : Block.func_149684_b(id);
            if (block != null) {
                result.add(block);
            }
        }
        return result;
    }

    /** True when the given block state is one that gives this profession to a villager. */
    public boolean matchesJobBlock(IBlockState state) {
        Block block = state.func_177230_c();
        // Resolves the job-block lists on every call, which means a scan of the registry for each
        // block state that gets checked.
        if (!resolveJobBlocks().contains(block)) return false;
        // jobBlockMeta is compared against the block's metadata for this state. It applies to
        // fallback blocks as well whenever those are the ones in use.
        return jobBlockMeta < 0 || block.func_176201_c(state) == jobBlockMeta;
    }

    /** All villager levels that have at least one trade, ascending. */
    public TreeSet<Integer> levels() {
        TreeSet<Integer> out = new TreeSet<>();
        if (trades == null) return out;
        for (TradeData td : trades) {
            // Invalid trades add no level, so a level whose trades are all invalid gets no trade
            // pool.
            if (td.isValid()) out.add(td.level);
        }
        return out;
    }

    public List<TradeData> tradesAt(int level) {
        List<TradeData> out = new ArrayList<>();
        if (trades == null) return out;
        for (TradeData td : trades) {
            if (td.level == level && td.isValid()) out.add(td);
        }
        return out;
    }

    /**
     * Our per-trade XP for the given recipe, or null when no trade of that level with an XP
     * value matches it.
     */
    public Integer tradeXp(int level, MerchantRecipe recipe) {
        for (TradeData td : tradesAt(level)) {
            // The first trade in list order that has an xp and matches the recipe decides the
            // result. Trades without xp are skipped, even when they match.
            if (td.xp != null && td.matches(recipe)) return td.xp;
        }
        return null;
    }

    /**
     * How many of this level's trades a villager of this profession picks from. Uses the highest
     * pick of the trades in that level, otherwise the profession-wide pick, otherwise all (0).
     */
    public int pickAt(int level) {
        // Only a positive trade-level pick can override the profession-wide pick, and the highest
        // one among that level's trades wins. A negative profession pick is clamped to 0, which
        // means all trades.
        int fromTrades = 0;
        for (TradeData td : tradesAt(level)) {
            fromTrades = Math.max(fromTrades, td.pick);
        }
        if (fromTrades > 0) return fromTrades;
        return Math.max(0, pick);
    }

    /**
     * Adds this level's trades to the recipe list. When a pick limit applies, a random subset
     * is chosen, kept in the original trade order.
     */
    public void addRecipes(IMerchant merchant, int level, MerchantRecipeList recipeList, Random random) {
        List<TradeData> candidates = tradesAt(level);
        int count = pickAt(level);
        // Subsetting only happens when count is positive and smaller than the candidate count; a
        // pick of 0 or a pick of at least the pool size keeps every trade.
        if (count > 0 && count < candidates.size()) {
            List<Integer> indices = new ArrayList<>();
            for (int i = 0; i < candidates.size(); i++) {
                indices.add(i);
            }
            Collections.shuffle(indices, random);
            // Copies the first count shuffled indices and sorts them, so the chosen trades keep
            // their data-file order. With 5 candidates and count 2, a shuffle of [3,0,4,1,2] gives
            // [0,3].
            List<Integer> chosen = new ArrayList<>(indices.subList(0, count));
            Collections.sort(chosen);
            List<TradeData> picked = new ArrayList<>();
            for (int index : chosen) {
                picked.add(candidates.get(index));
            }
            candidates = picked;
        }
        for (TradeData td : candidates) {
            // A trade whose createRecipe returns null is left out, so a level can end up with
            // fewer recipes than count.
            MerchantRecipe recipe = td.createRecipe(merchant, random);
            if (recipe != null) {
                recipeList.add(recipe);
            }
        }
    }

}
