package com.example.futuretrading;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

/**
 * Binds job blocks and villagers 1.14-style:
 * <ul>
 *   <li>placing a job block: the nearest eligible villager within
 *       {@link ProfessionConfig#jobBlockRadius} blocks gets its profession</li>
 *   <li>breaking the block or losing it otherwise gives the villager a random
 *       vanilla profession - unless it has already traded</li>
 *   <li>death of a bound villager removes the registry entry</li>
 * </ul>
 * The villager's entity data carry the block position and dimension
 * ({@link #NBT_KEY}).
 */
@Mod.EventBusSubscriber(modid = FutureTradingMod.MODID)
public class JobSiteHandler {

    /** Persists on the villager entity itself: job-site pos + dim. */
    private static final String NBT_KEY = "FutureTradingJobSite";

    /** Validation interval in ticks. */
    private static final int VALIDATE_INTERVAL = 100;

    /** The vanilla professions a villager returns to when its job block is lost
     *  before it ever traded. Never nitwit. */
    private static final String[] VANILLA_JOBS = {
            "minecraft:farmer", "minecraft:librarian", "minecraft:priest",
            "minecraft:smith", "minecraft:butcher",
    };

    // ==================== binding ====================

    @SubscribeEvent
    public static void onBlockPlaced(BlockEvent.PlaceEvent event) {
        // Only the logical server binds villagers; the client returns at once.
        if (event.getWorld().field_72995_K) {
            return;
        }
        ProfessionData data = ProfessionRegistry.dataForJobBlock(
                event.getPlacedBlock());
        if (data == null) {
            return;
        }

        World world = event.getWorld();
        BlockPos pos = event.getPos();
        // position already bound: keep that binding
        if (JobSiteRegistry.get(world).ownerOf(pos) != null) {
            return;
        }

        EntityVillager villager = findCandidate(world, pos);
        if (villager == null) {
            return;
        }

        // The profession is applied before the binding is stored. If the profession is missing
        // from the registry, the villager is still bound without getting it.
        ProfessionApplier.applyProfession(villager, data);

        NBTTagCompound site = new NBTTagCompound();
        site.func_74768_a("X", pos.func_177958_n());
        site.func_74768_a("Y", pos.func_177956_o());
        site.func_74768_a("Z", pos.func_177952_p());
        site.func_74768_a("Dim", world.field_73011_w.getDimension());
        // The site is stored on the villager and in the world registry so that either side can be
        // checked against the other later.
        villager.getEntityData().func_74782_a(NBT_KEY, site);
        JobSiteRegistry.get(world).bind(pos, villager.func_110124_au());

        // 14 = VILLAGER_HAPPY
        world.func_72960_a(villager, (byte) 14);
        villager.func_184185_a(SoundEvents.field_187915_go, 1.0F, 1.0F);

        FutureTradingMod.logger.debug("Job block {} at {} bound to villager {} ({})",
                event.getPlacedBlock().func_177230_c().getRegistryName(), pos,
                villager.func_110124_au(), data.professionId);
    }

    /** Nearest living adult villager that has no job site yet and has not traded.
     *  Nitwits only if the config allows it. */
    private static EntityVillager findCandidate(World world, BlockPos pos) {
        int radius = ProfessionConfig.jobBlockRadius;
        // With the default radius of 8, the search box is the block grown by 8 on every side, 17
        // blocks across.
        AxisAlignedBB area = new AxisAlignedBB(pos).func_72314_b(radius, radius, radius);
        List<EntityVillager> villagers = world.func_72872_a(EntityVillager.class, area);
        EntityVillager best = null;
        double bestDistance = Double.MAX_VALUE;
        for (EntityVillager villager : villagers) {
            if (!villager.func_70089_S() || villager.func_70631_g_()) {
                continue;
            }
            // A villager already carrying a job site is skipped.
            if (villager.getEntityData().func_150297_b(NBT_KEY, Constants.NBT.TAG_COMPOUND)) {
                continue;
            }
            if (ProfessionApplier.isNitwit(villager)
                    && !ProfessionConfig.nitwitCanTakeProfession) {
                continue;
            }
            if (ProfessionApplier.hasVillagerTraded(villager)) {
                continue;
            }
            // Squared distance is used; comparing squares gives the same nearest villager.
            double distance = villager.func_174818_b(pos);
            // Strict less-than means the first villager found wins a tie.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = villager;
            }
        }
        return best;
    }

    @SubscribeEvent
    public static void onBlockBroken(BlockEvent.BreakEvent event) {
        if (event.getWorld().field_72995_K) {
            return;
        }
        JobSiteRegistry registry = JobSiteRegistry.get(event.getWorld());
        UUID owner = registry.ownerOf(event.getPos());
        if (owner == null) {
            return;
        }
        // A null owner removes the binding unconditionally.
        registry.unbind(event.getPos(), null);

        // release the bound villager, if it is loaded
        Entity entity = event.getWorld().func_73046_m() == null
                ? null
                : event.getWorld().func_73046_m().func_175576_a(owner);
        if (entity instanceof EntityVillager) {
            releaseJobSite((EntityVillager) entity);
        }
    }

    @SubscribeEvent
    public static void onVillagerDeath(LivingDeathEvent event) {
        if (!(event.getEntityLiving() instanceof EntityVillager)
                || event.getEntityLiving().field_70170_p.field_72995_K) {
            return;
        }
        EntityVillager villager = (EntityVillager) event.getEntityLiving();
        NBTTagCompound site = jobSite(villager);
        if (site == null) {
            return;
        }

        // The registry is looked up in the site's dimension, which may differ from the one the
        // villager dies in; if that world is unloaded, only the entity tag is removed.
        World world = DimensionManager.getWorld(site.func_74762_e("Dim"));
        if (world != null) {
            JobSiteRegistry.get(world).unbind(sitePos(site), villager.func_110124_au());
        }
        villager.getEntityData().func_82580_o(NBT_KEY);
    }

    /** Periodic validation: the villager is released if its job block is gone or
     *  no longer bound to it. */
    @SubscribeEvent
    public static void onVillagerTick(LivingEvent.LivingUpdateEvent event) {
        if (!(event.getEntityLiving() instanceof EntityVillager)) {
            return;
        }
        EntityVillager villager = (EntityVillager) event.getEntityLiving();
        if (villager.field_70170_p.field_72995_K
                || villager.field_70173_aa % VALIDATE_INTERVAL != 0) {
            return;
        }
        NBTTagCompound site = jobSite(villager);
        if (site == null) {
            return;
        }
        WorldServer world = DimensionManager.getWorld(site.func_74762_e("Dim"));
        BlockPos pos = sitePos(site);
        // Skipped while the site's chunk is unloaded, so an unloaded block is not taken as broken.
        if (world == null || !world.func_175667_e(pos)) {
            return;
        }

        boolean stillMine = villager.func_110124_au()
                .equals(JobSiteRegistry.get(world).ownerOf(pos));
        ProfessionData data = ProfessionRegistry.dataFor(villager.getProfessionForge());
        // The block counts as intact only if it still matches the job block of the villager's
        // current profession; a villager without a profession from this mod is always released.
        boolean blockIntact = data != null
                && data.matchesJobBlock(world.func_180495_p(pos));
        if (!stillMine || !blockIntact) {
            JobSiteRegistry.get(world).unbind(pos, villager.func_110124_au());
            releaseJobSite(villager);
        }
    }

    // ==================== common ====================

    private static void releaseJobSite(EntityVillager villager) {
        // The tag is removed first, so a kept profession still frees the villager to be bound
        // again.
        villager.getEntityData().func_82580_o(NBT_KEY);
        // not one of this mod's professions, nothing to do
        if (ProfessionRegistry.dataFor(villager.getProfessionForge()) == null) {
            return;
        }
        // already traded -> keep profession
        if (ProfessionApplier.hasVillagerTraded(villager)) {
            return;
        }

        // The villager's own random is used to pick the job.
        VillagerRegistry.VillagerProfession profession = randomVanillaProfession(villager.func_70681_au());
        if (profession == null) {
            return; // no vanilla profession registered - should not happen
        }
        villager.setProfession(profession);
        ProfessionApplier.resetCareer(villager);
        VillagerLeveling.reset(villager);
        FutureTradingMod.logger.debug("Villager {} lost its job block, now {}",
                villager.func_110124_au(), profession.getRegistryName());
    }

    private static VillagerRegistry.VillagerProfession randomVanillaProfession(Random random) {
        // Makes length-many random draws, possibly with repeats, so a registered job can be missed
        // and null returned.
        for (int attempt = 0; attempt < VANILLA_JOBS.length; attempt++) {
            VillagerRegistry.VillagerProfession profession = ForgeRegistries.VILLAGER_PROFESSIONS
                    .getValue(new ResourceLocation(
                            VANILLA_JOBS[random.nextInt(VANILLA_JOBS.length)]));
            if (profession != null) {
                return profession;
            }
        }
        return null;
    }

    private static NBTTagCompound jobSite(EntityVillager villager) {
        NBTTagCompound data = villager.getEntityData();
        // Returns null unless the key holds a compound tag.
        return data.func_150297_b(NBT_KEY, Constants.NBT.TAG_COMPOUND) ? data.func_74775_l(NBT_KEY) : null;
    }

    private static BlockPos sitePos(NBTTagCompound site) {
        return new BlockPos(site.func_74762_e("X"), site.func_74762_e("Y"),
                site.func_74762_e("Z"));
    }
}
