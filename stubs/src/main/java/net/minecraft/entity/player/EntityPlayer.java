// Stand-in for the game, Minecraft 1.12.2.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
    public Container field_71070_bA;
    public ITextComponent lastMessage;

    protected EntityPlayer(World world) {
        super(world);
    }

    /**
     * This stub only stores the message and prints it, sending nothing to a client.
     */
    public void func_146105_b(ITextComponent message, boolean actionBar) {
        lastMessage = message;
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.func_150260_c());
    }
}
