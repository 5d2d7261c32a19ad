// Stand-in for Forge 14.23.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

public class LivingDeathEvent extends LivingEvent {
    /**
     * Carries no damage source, unlike Forge's LivingDeathEvent, which also takes and returns the
     * DamageSource.
     */
    public LivingDeathEvent(EntityLivingBase entity) {
        super(entity);
    }
}
