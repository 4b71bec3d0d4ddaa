/*
 * Asks the server to store every troop in a named group, then tells the sender how many were
 * stored and names the group.
 */
package com.elrabex.network.packet;

import com.elrabex.manager.ArmyManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class StoreGroupPacket {

    private final String groupName;

    public StoreGroupPacket(String groupName) {
        this.groupName = groupName;
    }

    public static void encode(StoreGroupPacket packet, FriendlyByteBuf buf) {
        // The group name is the only payload and must be read back in decode in the same form.
        buf.m_130070_(packet.groupName);
    }

    public static StoreGroupPacket decode(FriendlyByteBuf buf) {
        return new StoreGroupPacket(buf.m_130277_());
    }

    public static void handle(StoreGroupPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) {
                return;
            }
            int stored = new ArmyManager().storeGroup(player, packet.groupName);
            // The translation key receives the count first, then the group name.
            player.m_213846_(Component.m_237110_("message.elrabex.group_stored", stored, packet.groupName));
        });
        ctx.get().setPacketHandled(true);
    }
}
