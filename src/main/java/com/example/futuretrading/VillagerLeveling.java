package com.example.futuretrading;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.ContainerMerchant;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.village.Village;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

/**
 * Extended villager leveling. The villager's XP is kept in its entity data and grows with the
 * uses of its trades; once it covers the next level, the level up follows after the configured
 * delay ({@link LevelingConfig#levelUpDelayTicks}).
 *
 * <p>XP is computed <em>lazily</em> on every living update: the difference between current and
 * remembered use counts is counted as XP. The vanilla restock is taken over
 * ({@link #interceptVanillaReset}) so that it does not unlock new trades on its own.
 */
@Mod.EventBusSubscriber(modid = "futuretrading")
public class VillagerLeveling {
    private static final String NBT_KEY = "FutureTradingLeveling";
    private static final String NBT_XP = "Xp";
    private static final String NBT_USES = "Uses";
    private static final String NBT_TIERS = "Tiers";
    private static final String NBT_TIMER = "LevelUpTimer";
    private static final String NBT_PLAYER = "LastPlayer";

    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        if (!(event.getEntityLiving() instanceof EntityVillager)) {
            return;
        }

        EntityVillager villager = (EntityVillager) event.getEntityLiving();
        // Client-side worlds, yielding to other villager mods, and villagers outside the
        // configured scope are skipped before any state is created.
        if (villager.field_70170_p.field_72995_K || FutureTradingMod.yieldsToCustomVillagers || !isAffected(villager)) {
            return;
        }

        MerchantRecipeList recipes = VillagerAccess.getBuyingList(villager);
        if (recipes == null) {
            return;
        }
        // The level is read once per tick and used for the state, array alignment and XP floor.
        // levelUp later reads it again itself.
        int level = currentLevel(villager);
        // A villager seen for the first time starts with exactly the XP floor of its current
        // level, so it gains no progress toward the next one.
        NBTTagCompound state = getState(villager, level);
        // This must run before collectTradeXp, which indexes the arrays by recipe position and
        // assumes they match the list size.
        syncArrays(state, recipes, level);

        // XP never stays below what the current level requires
        int levelFloor = xpToReachLevel(level);
        if (state.func_74762_e(NBT_XP) < levelFloor) {
            state.func_74768_a(NBT_XP, levelFloor);
        }

        // Only increases in use counts give XP. A drop in a count, such as after a restock, just
        // moves the remembered value and never costs XP.
        int gained = collectTradeXp(villager, state, recipes);
        if (gained > 0) {
            int xp = state.func_74762_e(NBT_XP) + gained;
            state.func_74768_a(NBT_XP, xp);

            EntityPlayer customer = villager.func_70931_l_();
            if (customer != null) {
                // Remembers who traded last, so the level-up message can reach that player even
                // after the trading GUI closes.
                state.func_186854_a(NBT_PLAYER, customer.func_110124_au());
                if (customer instanceof EntityPlayerMP && customer.field_71070_bA instanceof ContainerMerchant) {
                    // Progress is pushed only while this customer has a merchant container open,
                    // so the open GUI shows the new XP right away.
                    syncToClient((EntityPlayerMP) customer, villager, customer.field_71070_bA.field_75152_c);
                }
            }

            if (canLevelUp(villager, level, xp)) {
                // The minimum of 1 matters because the countdown below only runs while the timer
                // is positive. A configured delay of 0 becomes 1 and fires on this same tick.
                state.func_74768_a(NBT_TIMER, Math.max(1, LevelingConfig.levelUpDelayTicks));
            }
        }

        // Take over the vanilla restock so it does not unlock new trades; those only come
        // from levelUp once the timer below runs out.
        interceptVanillaReset(villager, recipes);

        int timer = state.func_74762_e(NBT_TIMER);
        // The countdown pauses while this condition holds and resumes afterwards, so the delay
        // counts only ticks outside it.
        if (timer > 0 && !villager.func_70940_q()) {
            timer--;
            state.func_74768_a(NBT_TIMER, timer);

            if (timer == 0) {
                // This fires once when the timer reaches 0. levelUp checks the XP again and may
                // start a new timer.
                levelUp(villager, state);
            }
            // state stays inside the villager's entity data; no write-back necessary
        }
    }

    /** Syncs the villager level and progress from the server when a trading GUI opens. */
    @SubscribeEvent
    public static void onContainerOpen(PlayerContainerEvent.Open event) {
        if (FutureTradingMod.yieldsToCustomVillagers) {
            return;
        }
        if (!(event.getContainer() instanceof ContainerMerchant) || !(event.getEntityPlayer() instanceof EntityPlayerMP)) {
            return;
        }
        IMerchant merchant = VillagerAccess.getMerchant((ContainerMerchant) event.getContainer());
        if (merchant instanceof EntityVillager && isAffected((EntityVillager) merchant)) {
            // The container's own window id is passed so the client can match the message to the
            // open GUI.
            syncToClient((EntityPlayerMP) event.getEntityPlayer(), (EntityVillager) merchant, event.getContainer().field_75152_c);
        }
    }

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteractSpecific event) {
        // Off-hand interactions are ignored, so one sneak-click with an empty main hand sends the
        // status only once.
        if (event.getWorld().field_72995_K || event.getHand() != EnumHand.MAIN_HAND) {
            return;
        }
        if (!LevelingConfig.enabled || !LevelingConfig.showLevelOnSneakClick) {
            return;
        }
        if (FutureTradingMod.yieldsToCustomVillagers) {
            return;
        }
        EntityPlayer player = event.getEntityPlayer();
        if (player.func_70093_af() && player.func_184614_ca().func_190926_b() && event.getTarget() instanceof EntityVillager) {
            sendStatus(player, (EntityVillager) event.getTarget());
        }
    }

    private static boolean isAffected(EntityVillager villager) {
        return LevelingConfig.enabled
                && (LevelingConfig.affectVanillaVillagers || ProfessionRegistry.isCustomProfession(villager.getProfessionForge()));
    }

    private static void syncToClient(EntityPlayerMP player, EntityVillager villager, int windowId) {
        int level = currentLevel(villager);
        NBTTagCompound state = getState(villager, level);
        MerchantRecipeList recipes = VillagerAccess.getBuyingList(villager);
        int[] tiers = state.func_74759_k(NBT_TIERS);
        // If the buying list is missing, an empty per-trade XP array is sent instead of failing.
        int[] tradeXp = new int[recipes == null ? 0 : recipes.size()];
        for (int i = 0; i < tradeXp.length; i++) {
            tradeXp[i] = xpForTrade(villager, recipes.get(i),
                    tiers.length == tradeXp.length ? tiers[i] : level);
        }
        LevelingNetwork.send(player, new LevelingSyncMessage(windowId, level, state.func_74762_e(NBT_XP),
                xpToReachLevel(level), xpToReachLevel(level + 1), !canProgress(villager, level), tradeXp));
    }

    static boolean hasTraded(EntityVillager villager) {
        MerchantRecipeList recipes = VillagerAccess.getBuyingList(villager);
        if (recipes != null) {
            for (MerchantRecipe recipe : recipes) {
                if (recipe.func_180321_e() > 0) {
                    return true;
                }
            }
        }
        NBTTagCompound data = villager.getEntityData();
        // Stored XP counts as trading only when it is above 0. A fresh state at level 1 holds 0,
        // but a fresh state at a higher level holds its floor.
        return data.func_150297_b(NBT_KEY, Constants.NBT.TAG_COMPOUND)
                && data.func_74775_l(NBT_KEY).func_74762_e(NBT_XP) > 0;
    }

    static void reset(EntityVillager villager) {
        // Removing the whole compound means the next update rebuilds it from the current level and
        // use counts.
        villager.getEntityData().func_82580_o(NBT_KEY);
    }

    static void sendStatus(EntityPlayer player, EntityVillager villager) {
        int level = currentLevel(villager);
        NBTTagCompound data = villager.getEntityData();
        int xp = data.func_150297_b(NBT_KEY, Constants.NBT.TAG_COMPOUND)
                ? data.func_74775_l(NBT_KEY).func_74762_e(NBT_XP) : xpToReachLevel(level);
        // A missing buying list is never shown as maxed.
        boolean maxed = VillagerAccess.getBuyingList(villager) != null && !canProgress(villager, level);
        ITextComponent name = villager.func_145748_c_();
        player.func_146105_b(maxed
                ? new TextComponentTranslation("futuretrading.leveling.status_max", name, levelName(level), xp)
                : new TextComponentTranslation("futuretrading.leveling.status", name, levelName(level),
                        xp, xpToReachLevel(level + 1)),
                true);
    }

    /** Translated level name for 1..5, a generic numbered one otherwise. */
    static ITextComponent levelName(int level) {
        return level >= 1 && level <= 5
                ? new TextComponentTranslation("futuretrading.level." + level)
                : new TextComponentTranslation("futuretrading.level.n", level);
    }

    /** Total XP required to be at the given level. Level 1 is the starting level. */
    static int xpToReachLevel(int level) {
        // An empty configured list falls back to the defaults, so the thresholds array below is
        // assumed non-empty.
        int[] thresholds = LevelingConfig.levelThresholds.length > 0
                ? LevelingConfig.levelThresholds : LevelingConfig.DEFAULT_LEVEL_THRESHOLDS;
        // The thresholds start at level 2. For example, with {10, 70, 150}, level 1 needs 0, level
        // 2 needs 10 and level 4 needs 150.
        int index = level - 2;
        if (index < 0) {
            return 0;
        }
        if (index < thresholds.length) {
            return thresholds[index];
        }
        int last = thresholds[thresholds.length - 1];
        // Past the table, the last gap is repeated. Continuing the example, step = 150 - 70 = 80,
        // so level 5 needs 230 and level 6 needs 310. With a single entry, the step equals that
        // entry. The step is never negative, so a descending table stays flat.
        int step = thresholds.length >= 2 ? Math.max(0, last - thresholds[thresholds.length - 2]) : last;
        return last + (index - thresholds.length + 1) * step;
    }

    /** The villager's career level, at least 1. */
    private static int currentLevel(EntityVillager villager) {
        return Math.max(1, VillagerAccess.getCareerLevel(villager));
    }

    private static NBTTagCompound getState(EntityVillager villager, int level) {
        NBTTagCompound data = villager.getEntityData();
        if (!data.func_150297_b(NBT_KEY, Constants.NBT.TAG_COMPOUND)) {
            NBTTagCompound state = new NBTTagCompound();
            state.func_74768_a(NBT_XP, xpToReachLevel(level));
            data.func_74782_a(NBT_KEY, state);
        }
        return data.func_74775_l(NBT_KEY);
    }

    /**
     * Aligns the per-trade arrays with the current recipe list when their sizes differ. The
     * remembered uses are reset to the current counts.
     */
    private static void syncArrays(NBTTagCompound state, MerchantRecipeList recipes, int level) {
        int[] uses = state.func_74759_k(NBT_USES);
        int[] tiers = state.func_74759_k(NBT_TIERS);
        int size = recipes.size();
        // This only runs when a size differs. The normal case returns here without touching the
        // arrays.
        if (uses.length == size && tiers.length == size) {
            return;
        }

        // Only when the list grew do the already-tracked trades keep their tier; new entries,
        // and all entries in any other case, get the current level.
        boolean grown = uses.length == tiers.length && size > tiers.length;
        int[] newUses = new int[size];
        int[] newTiers = new int[size];
        for (int i = 0; i < size; i++) {
            // Taking the current counts means uses made before tracking began are never counted as
            // XP.
            newUses[i] = recipes.get(i).func_180321_e();
            newTiers[i] = grown && i < tiers.length ? tiers[i] : level;
        }
        state.func_74783_a(NBT_USES, newUses);
        state.func_74783_a(NBT_TIERS, newTiers);
    }

    /** Counts the XP of new uses (current minus remembered uses) and updates the arrays. */
    private static int collectTradeXp(EntityVillager villager, NBTTagCompound state, MerchantRecipeList recipes) {
        int[] uses = state.func_74759_k(NBT_USES);
        int[] tiers = state.func_74759_k(NBT_TIERS);
        int gained = 0;
        boolean changed = false;
        for (int i = 0; i < recipes.size(); i++) {
            MerchantRecipe recipe = recipes.get(i);
            int now = recipe.func_180321_e();
            if (now != uses[i]) {
                if (now > uses[i]) {
                    // The XP is per use times the trade's recorded tier. For example, 3 new uses
                    // at 5 XP give 15.
                    gained += (now - uses[i]) * xpForTrade(villager, recipe, tiers[i]);
                }
                uses[i] = now;
                changed = true;
            }
        }
        if (changed) {
            // The array is written back only when a count moved, so unchanged ticks skip the NBT
            // write.
            state.func_74783_a(NBT_USES, uses);
        }
        return gained;
    }

    /** XP for one use of this trade. */
    private static int xpForTrade(EntityVillager villager, MerchantRecipe recipe, int tier) {
        ProfessionData data = ProfessionRegistry.dataFor(villager.getProfessionForge());
        if (data != null) {
            Integer custom = data.tradeXp(tier, recipe);
            if (custom != null) {
                // A custom value from the profession data wins over the config tables. Negative
                // values count as 0.
                return Math.max(0, custom);
            }
        }

        // The villager pays emeralds, i.e. it buys from the player → xpPerTradeBuy.
        boolean villagerBuys = recipe.func_77397_d().func_77973_b() == Items.field_151166_bC;
        int[] table = villagerBuys ? LevelingConfig.xpPerTradeBuy : LevelingConfig.xpPerTradeSell;
        if (table.length == 0) {
            table = villagerBuys ? LevelingConfig.DEFAULT_XP_PER_TRADE_BUY : LevelingConfig.DEFAULT_XP_PER_TRADE_SELL;
        }
        // The tier is clamped to 1..table length. For example, tier 0 uses entry 1, and tier 7
        // with five entries uses entry 5.
        return Math.max(0, table[Math.min(Math.max(tier, 1), table.length) - 1]);
    }

    /**
     * Replaces the vanilla restock when it is about to run: disabled trades get new uses and the
     * last buyer gains reputation, but no new trades are unlocked. Those follow in {@link #levelUp}.
     */
    private static void interceptVanillaReset(EntityVillager villager, MerchantRecipeList recipes) {
        // This acts only when the villager's pending flag is set, which is when the restock would
        // run.
        if (!VillagerAccess.needsInitialization(villager)) {
            return;
        }
        // It runs one tick before the reset timer would expire. Clearing the flag afterwards
        // leaves the vanilla path with nothing to do.
        if (VillagerAccess.getTimeUntilReset(villager) == 1 && !villager.func_70940_q()) {
            Random rand = villager.func_70681_au();
            for (MerchantRecipe recipe : recipes) {
                if (recipe.func_82784_g()) {
                    // Each disabled trade gets 2 to 12 additional uses, the sum of two rolls from
                    // 0 to 5 plus 2.
                    recipe.func_82783_a(rand.nextInt(6) + rand.nextInt(6) + 2);
                }
            }
            VillagerAccess.setNeedsInitialization(villager, false);
            Village village = VillagerAccess.getVillage(villager);
            UUID lastBuyer = VillagerAccess.getLastBuyingPlayer(villager);
            if (village != null && lastBuyer != null) {
                // Reputation is raised only when both a village and a last buyer exist.
                villager.field_70170_p.func_72960_a(villager, (byte) 14);
                village.modifyPlayerReputation(lastBuyer, 1);
            }
        }
    }

    /**
     * Raises the villager level and unlocks further trades once the XP suffices, records the new
     * trades at the new level and notifies the last customer.
     */
    private static void levelUp(EntityVillager villager, NBTTagCompound state) {
        int level = currentLevel(villager);
        int xp = state.func_74762_e(NBT_XP);
        // This is checked again because the level or the configuration may have changed while the
        // timer ran.
        if (!canLevelUp(villager, level, xp)) {
            return;
        }

        MerchantRecipeList recipes = VillagerAccess.getBuyingList(villager);
        // Entries from this index on are the trades that populateBuyingList appends.
        int before = recipes.size();
        VillagerAccess.populateBuyingList(villager); // unlocks new trades

        int newLevel = currentLevel(villager);
        // copyOf pads the arrays to the new list size. The added slots are filled below.
        int[] uses = Arrays.copyOf(state.func_74759_k(NBT_USES), recipes.size());
        int[] tiers = Arrays.copyOf(state.func_74759_k(NBT_TIERS), recipes.size());
        for (int i = before; i < recipes.size(); i++) {
            // New trades start from their current count, so earlier uses give no XP, and they are
            // priced at the new level.
            uses[i] = recipes.get(i).func_180321_e();
            tiers[i] = newLevel;
        }
        state.func_74783_a(NBT_USES, uses);
        state.func_74783_a(NBT_TIERS, tiers);

        // The effect and the particles are cosmetic and do not affect the leveling.
        villager.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 200, 0));
        villager.field_70170_p.func_72960_a(villager, (byte) 14); // happy villager particles
        FutureTradingMod.logger.debug("Villager {} reached level {} with {} xp ({} new trades)",
                villager.func_110124_au(), newLevel, xp, recipes.size() - before);

        if (LevelingConfig.levelUpMessage) {
            // The tracked customer comes first, with the vanilla last buyer as fallback. An
            // offline player gets no message.
            UUID target = state.func_186855_b(NBT_PLAYER) ? state.func_186857_a(NBT_PLAYER)
                    : VillagerAccess.getLastBuyingPlayer(villager);
            EntityPlayer player = target == null ? null : villager.field_70170_p.func_152378_a(target);
            if (player != null) {
                player.func_146105_b(new TextComponentTranslation("futuretrading.leveling.levelup",
                        villager.func_145748_c_(), levelName(newLevel)), true);
            }
        }

        // overflowing XP may already cover the next level; keep the delay between consecutive
        // level ups, as short as it is configured
        if (canLevelUp(villager, newLevel, xp)) {
            state.func_74768_a(NBT_TIMER, Math.max(1, LevelingConfig.levelUpDelayTicks));
        }
    }

    private static boolean canLevelUp(EntityVillager villager, int level, int xp) {
        // Both conditions are needed: enough XP for the next level, and trades left to unlock.
        return xp >= xpToReachLevel(level + 1) && canProgress(villager, level);
    }

    /** Whether the villager's career still has trades to unlock from the given level on. */
    private static boolean canProgress(EntityVillager villager, int level) {
        // The career id is 1-based here. Values of 0 or less mean there is no career to progress.
        if (VillagerAccess.getCareerId(villager) <= 0 || VillagerAccess.getCareerLevel(villager) <= 0) {
            return false;
        }
        return hasTradesAbove(villager, level);
    }

    /** Whether any trade exists from the given level on. Checks levels sequentially. */
    private static boolean hasTradesAbove(EntityVillager villager, int level) {
        try {
            VillagerRegistry.VillagerCareer career = villager.getProfessionForge()
                    .getCareer(VillagerAccess.getCareerId(villager) - 1);
            // The scan goes up level by level and stops at the first null list. Empty lists in
            // between are skipped.
            for (int check = level; ; check++) {
                List<EntityVillager.ITradeList> trades = career.getTrades(check);
                if (trades == null) {
                    return false;
                }
                if (!trades.isEmpty()) {
                    return true;
                }
            }
        } catch (RuntimeException e) {
            // Any runtime failure while looking up the career or its trades is treated as having
            // nothing to unlock.
            return false;
        }
    }
}
