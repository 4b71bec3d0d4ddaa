/*
 * Sends a troop UUID and a TroopStance to the server, which applies the stance through a fresh
 * ArmyManager without replying to the player.
 */
package com.elrabex.network.packet;

import com.elrabex.manager.ArmyManager;
import com.elrabex.troop.TroopStance;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client → Server: updates the stance of a specific troop. */
public class SetStancePacket {

    private final UUID        troopId;
    private final TroopStance stance;

    public SetStancePacket(UUID troopId, TroopStance stance) {
        this.troopId = troopId;
        this.stance  = stance;
    }

    public static void encode(SetStancePacket pkt, FriendlyByteBuf buf) {
        buf.m_130077_(pkt.troopId);
        // decode rebuilds the stance from TroopStance.class, so both sides need the same
        // TroopStance definition for the value to survive the round trip.
        buf.m_130068_(pkt.stance);
    }

    public static SetStancePacket decode(FriendlyByteBuf buf) {
        return new SetStancePacket(buf.m_130259_(), buf.m_130066_(TroopStance.class));
    }

    public static void handle(SetStancePacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            // No busy check is made, and no result message is sent.
            new ArmyManager().setTroopStance(player, pkt.troopId, pkt.stance);
        });
        ctx.get().setPacketHandled(true);
    }
}
