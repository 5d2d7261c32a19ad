// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.util;

public class ResourceLocation {
    private final String domain;
    private final String path;

    public ResourceLocation(String domain, String path) {
        this.domain = domain.toLowerCase();
        this.path = path.toLowerCase();
    }

    public ResourceLocation(String name) {
        // A domain of one character or none becomes minecraft in the game but is kept here.
        this(name.contains(":") ? name.substring(0, name.indexOf(':')) : "minecraft",
             name.substring(name.indexOf(':') + 1));
    }

    public String func_110624_b() {
        return domain;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }
}
