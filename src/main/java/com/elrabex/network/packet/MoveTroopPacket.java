/*
 * Sends a troop UUID and a target group name to the server, where a fresh ArmyManager moves the
 * troop. Only failure produces a message; success is silent.
 */
package com.elrabex.network.packet;

import com.elrabex.manager.ArmyManager;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client -> Server: moves a single troop to a different group. */
public class MoveTroopPacket {

    private final UUID   troopId;
    private final String targetGroup;

    public MoveTroopPacket(UUID troopId, String targetGroup) {
        this.troopId      = troopId;
        this.targetGroup  = targetGroup;
    }

    /**
     * Field order is the UUID, then the name, and decode reads them in that same order; swapping
     * either side breaks every move packet.
     */
    public static void encode(MoveTroopPacket pkt, FriendlyByteBuf buf) {
        buf.m_130077_(pkt.troopId);
        buf.m_130070_(pkt.targetGroup);
    }

    public static MoveTroopPacket decode(FriendlyByteBuf buf) {
        return new MoveTroopPacket(buf.m_130259_(), buf.m_130277_());
    }

    public static void handle(MoveTroopPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            // No busy check is made here, unlike the release handler; the manager's boolean alone
            // decides whether a message is sent.
            boolean ok = new ArmyManager().moveTroop(player, pkt.troopId, pkt.targetGroup);
            if (!ok) {
                player.m_213846_(Component.m_237115_("message.elrabex.troop_move_failed"));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
