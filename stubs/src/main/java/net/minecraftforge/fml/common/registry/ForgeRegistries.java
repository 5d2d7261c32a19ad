// Stand-in for Forge 14.23.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Block.class);
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class);
    public static final IForgeRegistry<VillagerRegistry.VillagerProfession> VILLAGER_PROFESSIONS =
            new ForgeRegistry<>(VillagerRegistry.VillagerProfession.class);

    /**
     * Only these vanilla names are registered, each block with the same material, while the real
     * registries hold every vanilla block and item with its own material.
     */
    private static final String[] VANILLA_BLOCKS = {
        "air", "furnace", "bone_block", "daylight_detector", "hay_block", "waterlily", "dispenser",
        "bookshelf", "stonebrick", "wool", "anvil", "iron_block", "brewing_stand", "cauldron", "melon_block",
        "pumpkin", "quartz_block", "stone"};

    private static final String[] VANILLA_ITEMS = {
        "arrow", "banner", "book", "bread", "brick", "cake", "chicken", "clay_ball", "coal", "compass",
        "cooked_chicken", "cooked_fish", "diamond", "diamond_chestplate", "diamond_pickaxe", "diamond_sword",
        "dye", "emerald", "ender_pearl", "feather", "fish", "flint", "glass_pane", "gold_ingot",
        "golden_carrot", "iron_axe", "iron_helmet", "iron_ingot", "item_frame", "lava_bucket", "leather",
        "leather_boots", "leather_leggings", "map", "mutton", "name_tag", "nether_wart", "painting", "paper",
        "porkchop", "quartz", "rabbit", "rabbit_foot", "rabbit_hide", "rabbit_stew", "redstone",
        "rotten_flesh", "saddle", "shears", "stick", "stone_pickaxe", "string", "tripwire_hook", "wheat",
        "writable_book"};

    private static final String[] VANILLA_PROFESSIONS = {"farmer", "librarian", "priest", "smith", "butcher",
        "nitwit"};

    static {
        for (String name : VANILLA_BLOCKS) {
            Block block = new Block(Material.field_151576_e);
            block.setRegistryName("minecraft", name);
            BLOCKS.register(block);
            if (!name.equals("air")) {
                ITEMS.register(new ItemBlock(block).setRegistryName("minecraft", name));
            }
        }
        for (String name : VANILLA_ITEMS) {
            ITEMS.register(new Item().setRegistryName("minecraft", name));
        }
        for (String name : VANILLA_PROFESSIONS) {
            VillagerRegistry.VillagerProfession profession = new VillagerRegistry.VillagerProfession(
                    "minecraft:" + name, "minecraft:textures/entity/villager/" + name + ".png",
                    "minecraft:textures/entity/zombie_villager/zombie_" + name + ".png");
            // Each profession gets one career named after itself with no trades, whereas in Forge
            // the farmer has four careers and the priest's career is cleric, all with vanilla
            // trades.
            new VillagerRegistry.VillagerCareer(profession, name);
            VILLAGER_PROFESSIONS.register(profession);
        }
    }
}
