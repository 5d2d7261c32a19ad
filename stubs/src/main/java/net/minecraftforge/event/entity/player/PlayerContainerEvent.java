// Stand-in for Forge 14.23.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerContainerEvent extends Event {
    private final EntityPlayer player;
    private final Container container;

    public PlayerContainerEvent(EntityPlayer player, Container container) {
        this.player = player;
        this.container = container;
    }

    public EntityPlayer getEntityPlayer() {
        return player;
    }

    public Container getContainer() {
        return container;
    }

    public static class Open extends PlayerContainerEvent {
        public Open(EntityPlayer player, Container container) {
            super(player, container);
        }
    }
}
