/*
 * Creates one Forge channel named by the mod id and registers the sync message on it as
 * discriminator 0, handled on the client side. init must run before send, because send uses the
 * channel field that init sets.
 */
package com.example.futuretrading;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/** The mod's network channel: carries the villager's level to the trading window. */
public final class LevelingNetwork {

    private static SimpleNetworkWrapper channel;

    private LevelingNetwork() {
    }

    public static void init() {
        channel = NetworkRegistry.INSTANCE.newSimpleChannel(FutureTradingMod.MODID);
        channel.registerMessage(LevelingSyncMessage.Handler.class, LevelingSyncMessage.class, 0,
                                Side.CLIENT);
    }

    public static void send(EntityPlayerMP player, LevelingSyncMessage message) {
        channel.sendTo(message, player);
    }
}
