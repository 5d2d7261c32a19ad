// Stand-in for Forge 14.23.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
    ResourceLocation getRegistryName();

    class Impl<V> implements IForgeRegistryEntry<V> {
        private ResourceLocation registryName;

        @SuppressWarnings("unchecked")
        public final V setRegistryName(ResourceLocation name) {
            // A name can be set again here, whereas Forge throws once a registry name is already
            // set.
            registryName = name;
            return (V) this;
        }

        public final V setRegistryName(String name) {
            return setRegistryName(new ResourceLocation(name));
        }

        public final V setRegistryName(String domain, String path) {
            return setRegistryName(new ResourceLocation(domain, path));
        }

        @Override
        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
