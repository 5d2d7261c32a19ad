// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.common.DimensionManager;

public class WorldServer extends World {
    public WorldServer(MinecraftServer server, int dimension, MapStorage storage) {
        super(server, dimension, storage);
        server.worlds.add(this);
        DimensionManager.setWorld(dimension, this);
    }
}
