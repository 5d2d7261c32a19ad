// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.entity.passive;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.village.Village;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class EntityVillager extends EntityLivingBase implements IMerchant {

    public interface ITradeList {
        void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random);
    }

    private int field_175563_bv;
    private int field_175562_bw;
    private MerchantRecipeList field_70963_i;
    private int field_70961_j;
    private boolean field_70959_by;
    private Village field_70954_d;
    private UUID field_82189_bL;
    private EntityPlayer customer;
    private int growingAge;
    private VillagerRegistry.VillagerProfession profession =
            ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation("minecraft:farmer"));

    public EntityVillager(World world) {
        super(world);
    }

    public void setProfession(VillagerRegistry.VillagerProfession profession) {
        this.profession = profession;
    }

    public VillagerRegistry.VillagerProfession getProfessionForge() {
        return profession;
    }

    public boolean func_70631_g_() {
        return growingAge < 0;
    }

    public void func_70873_a(int age) {
        growingAge = age;
    }

    public EntityPlayer func_70931_l_() {
        return customer;
    }

    public void func_70932_a_(EntityPlayer player) {
        customer = player;
    }

    public boolean func_70940_q() {
        return customer != null;
    }

    public MerchantRecipeList func_70934_b(EntityPlayer player) {
        if (field_70963_i == null) {
            func_175554_cu();
        }
        return field_70963_i;
    }

    /**
     * Unlike the game, which starts the 40-tick restock timer only on a recipe's first use or one
     * time in five, this stub starts it on every trade and plays no sound and gives no experience.
     */
    public void func_70933_a(MerchantRecipe recipe) {
        recipe.func_77399_f();
        field_70961_j = 40;
        field_70959_by = true;
        field_82189_bL = customer == null ? null : customer.func_110124_au();
    }

    @Override
    public void func_70636_d() {
        if (!func_70940_q() && field_70961_j > 0 && --field_70961_j == 0 && field_70959_by) {
            for (MerchantRecipe recipe : field_70963_i) {
                if (recipe.func_82784_g()) {
                    recipe.func_82783_a(func_70681_au().nextInt(6) + func_70681_au().nextInt(6) + 2);
                }
            }
            func_175554_cu();
            field_70959_by = false;
        }
    }

    private void func_175554_cu() {
        // The game picks a random career of the profession here; this stub always takes the first
        // career.
        if (field_175563_bv == 0 || field_175562_bw == 0) {
            field_175563_bv = 1;
            field_175562_bw = 1;
        } else {
            field_175562_bw++;
        }
        if (field_70963_i == null) {
            field_70963_i = new MerchantRecipeList();
        }
        List<ITradeList> trades = profession.getCareer(field_175563_bv - 1).getTrades(field_175562_bw - 1);
        if (trades != null) {
            for (ITradeList trade : trades) {
                trade.func_190888_a(this, field_70963_i, func_70681_au());
            }
        }
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation("entity.Villager."
                + profession.getCareer(Math.max(1, field_175563_bv) - 1).getName());
    }
}
