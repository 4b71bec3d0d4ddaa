/*
 * Asks the server to store every troop of the sender and replies with how many were stored. Unlike
 * the STORE_ALL staff command, it does not check for the staff.
 */
package com.elrabex.network.packet;

import com.elrabex.manager.ArmyManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class StoreAllPacket {

    /**
     * There is no payload because the packet type alone is the request, so decode just makes a new
     * instance.
     */
    public static void encode(StoreAllPacket packet, FriendlyByteBuf buf) {
    }

    public static StoreAllPacket decode(FriendlyByteBuf buf) {
        return new StoreAllPacket();
    }

    public static void handle(StoreAllPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) {
                return;
            }
            int stored = new ArmyManager().storeAll(player);
            player.m_213846_(Component.m_237110_("message.elrabex.all_stored", stored));
        });
        ctx.get().setPacketHandled(true);
    }
}
