// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151575_d = new Material();
    public static final Material field_151576_e = new Material();
    public static final Material field_151574_g = new Material();
}
