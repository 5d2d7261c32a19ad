// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.client.resources;

public interface IResourceManager {
}
