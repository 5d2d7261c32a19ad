// Stand-in for Forge 14.23.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.WorldServer;

public class DimensionManager {
    private static final Map<Integer, WorldServer> WORLDS = new HashMap<>();

    public static WorldServer getWorld(int dimension) {
        return WORLDS.get(dimension);
    }

    /**
     * Only records the world in a map; Forge's setWorld also takes the server and updates the
     * server's list of worlds.
     */
    public static void setWorld(int dimension, WorldServer world) {
        WORLDS.put(dimension, world);
    }
}
