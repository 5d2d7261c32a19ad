// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;

public class MapStorage {
    public final Map<String, NBTTagCompound> saves;
    private final Map<String, WorldSavedData> loaded = new HashMap<>();

    public MapStorage(Map<String, NBTTagCompound> saves) {
        this.saves = saves;
    }

    public WorldSavedData func_75742_a(Class<? extends WorldSavedData> type, String name) {
        WorldSavedData data = loaded.get(name);
        if (data == null && saves.containsKey(name)) {
            try {
                data = type.getConstructor(String.class).newInstance(name);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot load " + name, e);
            }
            // The game reads from a "data" tag inside the saved file; here the stored compound is
            // passed as is.
            data.func_76184_a(saves.get(name));
            loaded.put(name, data);
        }
        return data;
    }

    public void func_75745_a(String name, WorldSavedData data) {
        loaded.put(name, data);
    }

    public void func_75744_a() {
        for (WorldSavedData data : loaded.values()) {
            if (data.dirty) {
                saves.put(data.field_76190_i, data.func_189551_b(new NBTTagCompound()));
                data.dirty = false;
            }
        }
    }
}
