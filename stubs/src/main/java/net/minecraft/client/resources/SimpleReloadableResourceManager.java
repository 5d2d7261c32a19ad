// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.client.resources;

import java.util.ArrayList;
import java.util.List;

public class SimpleReloadableResourceManager implements IReloadableResourceManager {
    private final List<IResourceManagerReloadListener> listeners = new ArrayList<>();

    @Override
    public void func_110542_a(IResourceManagerReloadListener listener) {
        // Not called now; Minecraft calls new listeners at once.
        listeners.add(listener);
    }

    public void notifyListeners() {
        for (IResourceManagerReloadListener listener : listeners) {
            listener.func_110549_a(this);
        }
    }
}
