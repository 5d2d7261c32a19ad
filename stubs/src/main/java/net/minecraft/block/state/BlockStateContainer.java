// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.util.EnumFacing;

public class BlockStateContainer {
    private final IBlockState baseState;

    public BlockStateContainer(Block block, PropertyDirection... properties) {
        Map<PropertyDirection, EnumFacing> values = new LinkedHashMap<>();
        for (PropertyDirection property : properties) {
            values.put(property, property.getAllowedValues().get(0));
        }
        baseState = new State(block, values);
    }

    public IBlockState func_177621_b() {
        return baseState;
    }

    private static final class State implements IBlockState {
        private final Block block;
        private final Map<PropertyDirection, EnumFacing> values;

        State(Block block, Map<PropertyDirection, EnumFacing> values) {
            this.block = block;
            this.values = values;
        }

        @Override
        public Block func_177230_c() {
            return block;
        }

        @Override
        public IBlockState func_177226_a(PropertyDirection property, EnumFacing value) {
            if (!values.containsKey(property) || !property.getAllowedValues().contains(value)) {
                throw new IllegalArgumentException(property + "=" + value + " is not allowed for " + this);
            }
            // Each call builds a fresh state, so states here match by value through equals;
            // Minecraft builds every combination up front and returns the shared instance.
            Map<PropertyDirection, EnumFacing> copy = new LinkedHashMap<>(values);
            copy.put(property, value);
            return new State(block, copy);
        }

        @Override
        public EnumFacing func_177229_b(PropertyDirection property) {
            if (!values.containsKey(property)) {
                throw new IllegalArgumentException(property + " is not a property of " + this);
            }
            return values.get(property);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof State && ((State) other).block == block && ((State) other).values.equals(values);
        }

        @Override
        public int hashCode() {
            return block.hashCode() * 31 + values.hashCode();
        }

        @Override
        public String toString() {
            return block.getRegistryName() + values.toString();
        }
    }
}
