// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.MapStorage;

public abstract class World implements IBlockAccess {
    /**
     * Fixed to false, so code always runs as the server side.
     */
    public final boolean field_72995_K = false;
    public final WorldProvider field_73011_w;

    private final MinecraftServer server;
    private final MapStorage storage;
    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    final List<Entity> entities = new ArrayList<>();

    protected World(MinecraftServer server, int dimension, MapStorage storage) {
        this.server = server;
        this.field_73011_w = new WorldProvider(dimension);
        this.storage = storage;
    }

    public MapStorage getPerWorldStorage() {
        return storage;
    }

    public MinecraftServer func_73046_m() {
        return server;
    }

    public boolean func_175667_e(BlockPos pos) {
        // Every position counts as loaded in this stub.
        return true;
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = states.get(pos);
        return state != null ? state : Block.func_149684_b("minecraft:air").func_176223_P();
    }

    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        // The flags are ignored: no neighbour updates or block events.
        states.put(pos, state);
        return true;
    }

    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        return entities.add(entity);
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            // Tests only the entity's position, inclusively; the game tests its bounding box for
            // intersection.
            if (type.isInstance(entity) && entity.field_70165_t >= box.field_72340_a && entity.field_70165_t <= box.field_72336_d
                    && entity.field_70163_u >= box.field_72338_b && entity.field_70163_u <= box.field_72337_e
                    && entity.field_70161_v >= box.field_72339_c && entity.field_70161_v <= box.field_72334_f) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public Entity findEntity(UUID id) {
        for (Entity entity : entities) {
            if (entity.func_110124_au().equals(id)) {
                return entity;
            }
        }
        return null;
    }

    public EntityPlayer func_152378_a(UUID id) {
        Entity entity = findEntity(id);
        return entity instanceof EntityPlayer ? (EntityPlayer) entity : null;
    }

    public void func_72960_a(Entity entity, byte state) {
    }

    public void func_72835_b() {
        for (Entity entity : new ArrayList<>(entities)) {
            entity.func_70071_h_();
        }
        entities.removeIf(entity -> !entity.func_70089_S());
    }
}
