// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.item;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null, 0, 0);

    private final Item item;
    private final int count;
    private final int meta;

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = meta;
    }

    public boolean func_190926_b() {
        // The game also counts an air item as empty; this stub checks only for null.
        return item == null || count <= 0;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_190916_E() {
        return count;
    }

    public int func_77952_i() {
        return meta;
    }

    @Override
    public String toString() {
        return func_190926_b() ? "nothing" : count + " " + item.getRegistryName() + (meta != 0 ? "@" + meta : "");
    }
}
