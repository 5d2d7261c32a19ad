/*
 * Carries a villager's level, its XP bounds and the XP of each trade from the server to the
 * client. toBytes and fromBytes handle the fields in the same order and write the trade array as a
 * length followed by its values, so a new field must go at the same position in both. The handler
 * does not store the message on the network thread. It schedules the store into LevelingDisplay on
 * the client's main thread and sends no reply.
 */
package com.example.futuretrading;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/** The level and XP of the villager whose trading window is open, for the client. */
public class LevelingSyncMessage implements IMessage {

    int windowId;
    int level;
    int xp;
    int levelStartXp;
    int nextLevelXp;
    boolean maxed;
    /** XP of one use of each trade, in the order of the buying list. */
    int[] tradeXp;

    /**
     * The network code needs this empty constructor to make a message before it calls fromBytes.
     */
    public LevelingSyncMessage() {
    }

    public LevelingSyncMessage(int windowId, int level, int xp, int levelStartXp, int nextLevelXp,
                               boolean maxed, int[] tradeXp) {
        this.windowId = windowId;
        this.level = level;
        this.xp = xp;
        this.levelStartXp = levelStartXp;
        this.nextLevelXp = nextLevelXp;
        this.maxed = maxed;
        this.tradeXp = tradeXp;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        windowId = buf.readInt();
        level = buf.readInt();
        xp = buf.readInt();
        levelStartXp = buf.readInt();
        nextLevelXp = buf.readInt();
        maxed = buf.readBoolean();
        // The length prefix sizes the array, so a message with no trades reads back as an empty
        // array, not null.
        tradeXp = new int[buf.readInt()];
        for (int i = 0; i < tradeXp.length; i++) {
            tradeXp[i] = buf.readInt();
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(windowId);
        buf.writeInt(level);
        buf.writeInt(xp);
        buf.writeInt(levelStartXp);
        buf.writeInt(nextLevelXp);
        buf.writeBoolean(maxed);
        // A null tradeXp would throw here, so a sender must pass an array, which may be empty.
        buf.writeInt(tradeXp.length);
        for (int value : tradeXp) {
            buf.writeInt(value);
        }
    }

    /** Client side: keeps the message as the state of its window. */
    public static class Handler implements IMessageHandler<LevelingSyncMessage, IMessage> {
        @Override
        public IMessage onMessage(LevelingSyncMessage message, MessageContext ctx) {
            // The stored state is changed only on the client thread, the same thread that reads it
            // while drawing.
            Minecraft.func_71410_x().func_152344_a(() -> LevelingDisplay.update(message));
            // Null means no reply is sent.
            return null;
        }
    }
}
