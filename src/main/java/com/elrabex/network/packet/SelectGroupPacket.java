/*
 * Tells the server which group the player wants active. The handler passes the name unchanged to a
 * fresh ArmyManager and sends nothing back, so a failed selection is silent.
 */
package com.elrabex.network.packet;

import com.elrabex.manager.ArmyManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client → Server: player selects a different active group. */
public class SelectGroupPacket {

    private final String groupName;

    public SelectGroupPacket(String groupName) {
        this.groupName = groupName;
    }

    public static void encode(SelectGroupPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.groupName);
    }

    public static SelectGroupPacket decode(FriendlyByteBuf buf) {
        return new SelectGroupPacket(buf.m_130277_());
    }

    public static void handle(SelectGroupPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            // The name is used untrimmed here, unlike the selection CreateGroupPacket makes after
            // creating a group.
            new ArmyManager().selectGroup(player, pkt.groupName);
        });
        ctx.get().setPacketHandled(true);
    }
}
