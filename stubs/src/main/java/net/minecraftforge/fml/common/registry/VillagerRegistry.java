// Stand-in for Forge 14.23.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class VillagerRegistry {

    public static class VillagerProfession extends IForgeRegistryEntry.Impl<VillagerProfession> {
        private final List<VillagerCareer> careers = new ArrayList<>();

        public VillagerProfession(String name, String texture, String zombieTexture) {
            // Both texture paths are ignored, while Forge keeps them for getSkin and
            // getZombieSkin.
            setRegistryName(name);
        }

        public VillagerCareer getCareer(int id) {
            return careers.get(id >= 0 && id < careers.size() ? id : 0);
        }
    }

    public static class VillagerCareer {
        private final String name;
        private final List<List<EntityVillager.ITradeList>> trades = new ArrayList<>();

        public VillagerCareer(VillagerProfession parent, String name) {
            this.name = name;
            parent.careers.add(this);
        }

        public String getName() {
            return name;
        }

        public VillagerCareer addTrade(int level, EntityVillager.ITradeList... tradeLists) {
            while (trades.size() < level) {
                trades.add(new ArrayList<>());
            }
            trades.get(level - 1).addAll(Arrays.asList(tradeLists));
            return this;
        }

        public List<EntityVillager.ITradeList> getTrades(int index) {
            // Returns the stored list itself, which a caller can change, while Forge returns an
            // unmodifiable view.
            return index >= 0 && index < trades.size() ? trades.get(index) : null;
        }
    }
}
