package com.example.futuretrading;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.util.Constants;

/**
 * Bindings between job block positions and villager UUIDs, stored in the world
 * data. The block position is packed into a long with
 * {@link BlockPos#func_177986_g()} and used as the map key.
 */
public class JobSiteRegistry extends WorldSavedData {

    private static final String NAME = "futuretrading_job_sites";
    /**
     * Keys are packed positions with no dimension, so each dimension needs its own instance, which
     * per-world storage provides.
     */
    private final Map<Long, UUID> owners = new HashMap<>();

    public JobSiteRegistry() { super(NAME); }

    public JobSiteRegistry(String name) { super(name); }

    /** The instance in the per-world storage of {@code world}, created if missing. */
    public static JobSiteRegistry get(World world) {
        MapStorage storage = world.getPerWorldStorage();
        // An instance loaded from save is returned as-is; otherwise a new one is created and
        // stored so that it is saved later.
        JobSiteRegistry registry = (JobSiteRegistry) storage.func_75742_a(
                JobSiteRegistry.class, NAME);
        if (registry == null) {
            registry = new JobSiteRegistry();
            storage.func_75745_a(NAME, registry);
        }
        return registry;
    }

    /** The villager bound to this position, or null if none. */
    public UUID ownerOf(BlockPos pos) {
        return owners.get(pos.func_177986_g());
    }

    public void bind(BlockPos pos, UUID villager) {
        owners.put(pos.func_177986_g(), villager);
        // Marking dirty makes the storage write this data on the next save.
        func_76185_a(); //mark dirty
    }

    /** Removes the binding at {@code pos} if it belongs to {@code villager}, or
     *  regardless of owner if {@code villager} is null. */
    public void unbind(BlockPos pos, UUID villager) {
        UUID owner = owners.get(pos.func_177986_g());
        // Removes only when the stored owner is the given villager, so a stale villager cannot
        // clear another's binding.
        if (owner != null && (villager == null || owner.equals(villager))) {
            owners.remove(pos.func_177986_g());
            func_76185_a(); //mark dirty
        }
    }

    @Override
    public void func_76184_a(NBTTagCompound nbt) {
        // Cleared first so a reload does not merge with stale entries.
        owners.clear();
        NBTTagList list = nbt.func_150295_c("Sites", Constants.NBT.TAG_COMPOUND);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound entry = list.func_150305_b(i);
            // Entries without a Villager UUID are dropped.
            if (entry.func_186855_b("Villager")) {
                owners.put(entry.func_74763_f("Pos"), entry.func_186857_a("Villager"));
            }
        }
    }

    @Override
    public NBTTagCompound func_189551_b(NBTTagCompound nbt) {
        NBTTagList list = new NBTTagList();
        for (Map.Entry<Long, UUID> entry : owners.entrySet()) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74772_a("Pos", entry.getKey());
            tag.func_186854_a("Villager", entry.getValue());
            list.func_74742_a(tag);
        }
        nbt.func_74782_a("Sites", list);
        return nbt;
    }
}
