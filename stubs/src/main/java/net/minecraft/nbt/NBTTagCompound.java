// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> values = new HashMap<>();

    @Override
    public byte func_74732_a() {
        return 10;
    }

    private static int typeOf(Object value) {
        if (value instanceof Integer) {
            return 3;
        }
        if (value instanceof Long) {
            return 4;
        }
        return value instanceof int[] ? 11 : ((NBTBase) value).func_74732_a();
    }

    public boolean func_150297_b(String key, int type) {
        Object value = values.get(key);
        return value != null && (typeOf(value) == type || type == 99 && typeOf(value) <= 6);
    }

    public void func_82580_o(String key) {
        values.remove(key);
    }

    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    public int func_74762_e(String key) {
        // The game reads any numeric tag here; this stub returns only a value stored as an int.
        return func_150297_b(key, 3) ? (Integer) values.get(key) : 0;
    }

    public void func_74772_a(String key, long value) {
        values.put(key, value);
    }

    public long func_74763_f(String key) {
        return func_150297_b(key, 4) ? (Long) values.get(key) : 0L;
    }

    public void func_74783_a(String key, int[] value) {
        values.put(key, value);
    }

    public int[] func_74759_k(String key) {
        return func_150297_b(key, 11) ? (int[]) values.get(key) : new int[0];
    }

    public void func_74782_a(String key, NBTBase tag) {
        values.put(key, tag);
    }

    public NBTTagCompound func_74775_l(String key) {
        return func_150297_b(key, 10) ? (NBTTagCompound) values.get(key) : new NBTTagCompound();
    }

    public NBTTagList func_150295_c(String key, int type) {
        // The type argument is ignored; the game returns an empty list when a non-empty list holds
        // another type.
        return func_150297_b(key, 9) ? (NBTTagList) values.get(key) : new NBTTagList();
    }

    public void func_186854_a(String key, UUID id) {
        func_74772_a(key + "Most", id.getMostSignificantBits());
        func_74772_a(key + "Least", id.getLeastSignificantBits());
    }

    public UUID func_186857_a(String key) {
        return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least"));
    }

    public boolean func_186855_b(String key) {
        return func_150297_b(key + "Most", 4) && func_150297_b(key + "Least", 4);
    }
}
