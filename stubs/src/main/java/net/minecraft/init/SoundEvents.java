// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187915_go = new SoundEvent(new ResourceLocation("entity.villager.yes"));
}
