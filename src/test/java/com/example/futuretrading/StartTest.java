/*
 * Starts one client game with the default config for the whole class and checks what the mod
 * registers: thirteen professions, each with one trade per level from 1 to 5 and villager and
 * zombie-villager textures; eleven own job blocks with items, models, recipes, blockstate files
 * and names; the box, layer and facing of some blocks; and villager names in the chosen language.
 * All tests share that one started game.
 */
package com.example.futuretrading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.resources.Language;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.VillagerRegistry;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 1-5 and 14: a client start with the default config. */
public class StartTest {
    /**
     * The 11 block names the mod registers under its own namespace; the second test also expects
     * JobBlocks to hold exactly this many.
     */
    private static final String[] BLOCKS = {"blast_furnace", "smoker", "cartography_table", "composter", "barrel",
        "fletching_table", "lectern", "stonecutter", "loom", "smithing_table", "grindstone"};

    @BeforeClass
    public static void start() throws Exception {
        Game.start(Side.CLIENT);
    }

    @Test
    public void builtInProfessionsRegisterWithOnePoolPerLevelAndTheirTextures() {
        assertEquals(13, ProfessionLoader.getProfessions().size());
        for (ProfessionData data : ProfessionLoader.getProfessions()) {
            VillagerRegistry.VillagerCareer career = ForgeRegistries.VILLAGER_PROFESSIONS
                    .getValue(new ResourceLocation("futuretrading", data.professionId)).getCareer(0);
            assertEquals("futuretrading." + data.professionId, career.getName());
            // Levels 1 to 5 sit at pool indices 0 to 4, one trade each; index 5 must be null, so
            // there is no sixth level.
            for (int level = 1; level <= 5; level++) {
                assertEquals(data.professionId, 1, career.getTrades(level - 1).size());
            }
            assertEquals(null, career.getTrades(5));
            // With the default config no profession falls back to other job blocks.
            assertFalse(data.usesFallbackJobBlocks());
            for (String kind : new String[] {"villager", "zombie_villager"}) {
                assertNotNull(getClass().getResource("/assets/futuretrading/textures/entity/" + kind + "/"
                        + data.professionId + ".png"));
            }
        }
        // The lectern's default state must lead back to a profession whose first resolved job
        // block is the lectern itself.
        assertEquals(Game.block("futuretrading:lectern"),
                ProfessionRegistry.dataForJobBlock(Game.block("futuretrading:lectern").func_176223_P())
                        .resolveJobBlocks().get(0));
    }

    @Test
    public void ownJobBlocksRegisterWithItemsModelsRecipesBlockstatesAndNames() {
        for (String name : BLOCKS) {
            Block block = Game.block("futuretrading:" + name);
            Item item = Item.func_150898_a(block);
            assertEquals(block.getRegistryName(), item.getRegistryName());
            // Item models use the block's registry name with the inventory variant.
            assertEquals("futuretrading:" + name + "#inventory", ModelLoader.MODELS.get(item).toString());
            assertTrue(name, CraftingHelper.RECIPES.containsKey("futuretrading:" + name));
            assertNotNull(getClass().getResource("/assets/futuretrading/blockstates/" + name + ".json"));
            assertTrue(I18n.func_188566_a("tile.futuretrading." + name + ".name"));
        }
        assertEquals(11, JobBlocks.blocks().size());
    }

    @Test
    public void shapedBlocksKeepTheirBoxAndLayer() {
        Block stonecutter = Game.block("futuretrading:stonecutter");
        // field_72337_e is the box's top: 9 / 16 = 0.5625, checked with zero tolerance, so the
        // stonecutter's box is lower than a full block.
        assertEquals(9 / 16.0, stonecutter.func_185496_a(null, null, null).field_72337_e, 0);
        assertEquals(BlockRenderLayer.CUTOUT, stonecutter.func_180664_k());
        // The stonecutter must report neither an opaque nor a full cube.
        assertFalse(stonecutter.func_149662_c(null) || stonecutter.func_149686_d(null));
        assertEquals(BlockRenderLayer.SOLID, Game.block("futuretrading:grindstone").func_180664_k());
        assertFalse(Game.block("futuretrading:composter").func_149662_c(null));
    }

    @Test
    public void facingBlocksFaceThePlacerAndTheirMetadataGivesTheStateBack() {
        EntityPlayerMP player = Game.spawn(Game.world(0), new EntityPlayerMP(null), 0, 0);
        // Yaw 180 gives floor(180 / 90 + 0.5) = 2, the horizontal index for north, so a placer
        // looking north gets a smoker facing south, back at them.
        player.field_70177_z = 180;
        assertEquals(EnumFacing.SOUTH, player.placeBlock(Game.pos(1, 1), Game.block("futuretrading:smoker"))
                .func_177229_b(BlockJobSiteFacing.FACING));
        // Pitch 90 is looking straight down, so the barrel, which allows all six facings, must
        // face up toward the player.
        player.field_70125_A = 90;
        assertEquals(EnumFacing.UP, player.placeBlock(Game.pos(2, 2), Game.block("futuretrading:barrel"))
                .func_177229_b(BlockBarrel.FACING));
        for (String name : new String[] {"smoker", "barrel"}) {
            Block block = Game.block("futuretrading:" + name);
            // Metadata 0 to 5 for the barrel and 0 to 3 for the smoker must each survive the trip
            // to a state and back.
            for (int meta = 0; meta < (name.equals("barrel") ? 6 : 4); meta++) {
                assertEquals(meta, block.func_176201_c(block.func_176203_a(meta)));
            }
        }
    }

    @Test
    public void villagersOfModProfessionsAreNamedInThePlayersLanguage() {
        World world = Game.world(0);
        EntityVillager villager = Game.spawn(world, new EntityVillager(world), 3, 3);
        Game.spawn(world, new EntityPlayerMP(world), 0, 0).placeBlock(Game.pos(3, 4), Game.block("futuretrading:lectern"));
        assertEquals("Librarian", villager.func_145748_c_().func_150260_c());
        assertEquals("Bibliothekar", named(villager, "de_de"));
        assertEquals("Bibliotecario", named(villager, "es_es"));
    }

    /**
     * Selects the language, reloads so the language map is read again for that code, then reads
     * the name; the language stays selected afterwards for anything that runs later in the shared
     * game.
     */
    private static String named(EntityVillager villager, String language) {
        Minecraft.func_71410_x().func_135016_M().func_135045_a(new Language(language));
        Minecraft.func_71410_x().func_110436_a();
        return villager.func_145748_c_().func_150260_c();
    }
}
