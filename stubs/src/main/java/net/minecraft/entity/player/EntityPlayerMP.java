// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.entity.player;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMerchant;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.inventory.ContainerMerchant;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;

public class EntityPlayerMP extends EntityPlayer {
    private static int lastWindowId;

    public EntityPlayerMP(World world) {
        super(world);
    }

    public IBlockState placeBlock(BlockPos pos, Block block) {
        IBlockState state = block.func_180642_a(field_70170_p, pos, EnumFacing.UP, 0.5F, 1F, 0.5F, 0, this);
        field_70170_p.func_180501_a(pos, state, 3);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(field_70170_p, pos, state, this));
        return state;
    }

    public void breakBlock(BlockPos pos) {
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(field_70170_p, pos, field_70170_p.func_180495_p(pos), this));
        field_70170_p.func_180501_a(pos, Block.func_149684_b("minecraft:air").func_176223_P(), 3);
    }

    public void interactWith(Entity target) {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(this, EnumHand.MAIN_HAND, target));
        if (target instanceof EntityVillager && !func_70093_af()) {
            openTradingWindow((EntityVillager) target);
        }
    }

    public ContainerMerchant openTradingWindow(EntityVillager villager) {
        villager.func_70932_a_(this);
        villager.func_70934_b(this);
        ContainerMerchant container = new ContainerMerchant(villager);
        container.field_75152_c = ++lastWindowId;
        field_71070_bA = container;
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(this, container));
        // Unlike the game, where the server sends a packet to the client, this stub opens the
        // trading screen directly.
        Minecraft.func_71410_x().func_147108_a(new GuiMerchant(container));
        return container;
    }

    public void closeTradingWindow(EntityVillager villager) {
        villager.func_70932_a_(null);
        field_71070_bA = null;
        Minecraft.func_71410_x().func_147108_a(null);
    }
}
