// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.world.WorldServer;

public class MinecraftServer {
    public final List<WorldServer> worlds = new ArrayList<>();

    public Entity func_175576_a(UUID id) {
        for (WorldServer world : worlds) {
            Entity entity = world.findEntity(id);
            if (entity != null) {
                return entity;
            }
        }
        return null;
    }
}
