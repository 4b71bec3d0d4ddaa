/*
 * Client-to-server request to spawn one stored troop by its id. encode and decode carry only the
 * UUID. handle runs on the server thread, checks the sender, refuses a busy troop with a warning
 * and reports a failed spawn.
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

public class SpawnTroopPacket {

    private final UUID troopId;

    public SpawnTroopPacket(UUID troopId) {
        this.troopId = troopId;
    }

    public static void encode(SpawnTroopPacket packet, FriendlyByteBuf buf) {
        // decode must read back exactly what is written here, since the id is the packet's only
        // payload.
        buf.m_130077_(packet.troopId);
    }

    public static SpawnTroopPacket decode(FriendlyByteBuf buf) {
        return new SpawnTroopPacket(buf.m_130259_());
    }

    public static void handle(SpawnTroopPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) {
                return;
            }
            // A new manager is made for each packet. The troop is looked up first so that a busy
            // one is turned away before any spawn is tried.
            ArmyManager armyManager = new ArmyManager();
            Troop troop = armyManager.findTroop(player, packet.troopId);
            if (BusyMessages.warnIfBusy(player, troop)) {
                return;
            }
            boolean ok = armyManager.spawnTroop(player, packet.troopId);
            if (!ok) {
                player.m_213846_(Component.m_237115_("message.elrabex.troop_spawn_failed"));
            }
        });
        // The packet is marked handled at once, even though the queued work runs later.
        ctx.get().setPacketHandled(true);
    }
}
