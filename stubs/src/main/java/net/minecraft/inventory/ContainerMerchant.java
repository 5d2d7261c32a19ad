// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.inventory;

import net.minecraft.entity.IMerchant;

public class ContainerMerchant extends Container {
    private final IMerchant field_75178_e;

    /**
     * This stub builds no trade or inventory slots.
     */
    public ContainerMerchant(IMerchant merchant) {
        this.field_75178_e = merchant;
    }
}
