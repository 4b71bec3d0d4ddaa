/*
 * Asks the server to release one troop by UUID. The handler looks the troop up and refuses with a
 * timed warning if it is taming or recovering. Otherwise it releases the troop and reports success
 * or failure.
 */
package com.elrabex.network.packet;

import com.elrabex.manager.ArmyManager;
import com.elrabex.troop.Troop;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client -> Server: releases a single troop. */
public class ReleaseTroopPacket {

    private final UUID troopId;

    public ReleaseTroopPacket(UUID troopId) {
        this.troopId = troopId;
    }

    public static void encode(ReleaseTroopPacket pkt, FriendlyByteBuf buf) {
        buf.m_130077_(pkt.troopId);
    }

    public static ReleaseTroopPacket decode(FriendlyByteBuf buf) {
        return new ReleaseTroopPacket(buf.m_130259_());
    }

    public static void handle(ReleaseTroopPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            // Refuse while the troop is busy and tell the player how long it lasts.
            ArmyManager manager = new ArmyManager();
            // The lookup uses the same manager as the release. A null result counts as not busy,
            // so an unknown id still reaches releaseTroop and yields the failure message.
            Troop troop = manager.findTroop(player, pkt.troopId);
            if (BusyMessages.warnIfBusy(player, troop)) return;

            boolean ok = manager.releaseTroop(player, pkt.troopId);
            // Both outcomes send a message, so the player hears back on every path except the busy
            // one, which sends only the warning.
            player.m_213846_(Component.m_237115_(ok
                ? "message.elrabex.troop_released"
                : "message.elrabex.troop_release_failed"));
        });
        ctx.get().setPacketHandled(true);
    }
}
