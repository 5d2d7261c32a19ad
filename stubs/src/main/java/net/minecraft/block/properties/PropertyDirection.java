// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.List;

import net.minecraft.util.EnumFacing;

public class PropertyDirection {
    private final String name;
    private final List<EnumFacing> allowed;

    public PropertyDirection(String name, EnumFacing... allowed) {
        this.name = name;
        this.allowed = Arrays.asList(allowed);
    }

    public List<EnumFacing> getAllowedValues() {
        return allowed;
    }

    @Override
    public String toString() {
        return name;
    }
}
