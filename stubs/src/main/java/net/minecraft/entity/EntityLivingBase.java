// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class EntityLivingBase extends Entity {
    private final Random rand = new Random();
    private ItemStack mainHand = ItemStack.field_190927_a;

    protected EntityLivingBase(World world) {
        super(world);
    }

    public Random func_70681_au() {
        return rand;
    }

    // Effects are not played by the stand-in.
    public void func_70690_d(PotionEffect effect) {
    }

    public ItemStack func_184614_ca() {
        return mainHand;
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        // The off hand is ignored here; Minecraft stores it in its own slot.
        if (hand == EnumHand.MAIN_HAND) {
            mainHand = stack;
        }
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this));
        func_70636_d();
    }

    public void func_70636_d() {
    }

    public void func_174812_G() {
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
        func_70106_y();
    }
}
