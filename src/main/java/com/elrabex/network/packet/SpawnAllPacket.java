/*
 * Field-less request to spawn the player's whole army. The handler reports the count that spawnAll
 * returns, then warns once for each troop still taming or recovering.
 */
package com.elrabex.network.packet;

import com.elrabex.manager.ArmyManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client -> Server: spawns every group and troop in the player's entire army. */
public class SpawnAllPacket {

    /**
     * Nothing is written, so decode just creates a new empty instance; the class needs no explicit
     * constructor because it has no fields.
     */
    public static void encode(SpawnAllPacket pkt, FriendlyByteBuf buf) { /* no data */ }
    public static SpawnAllPacket decode(FriendlyByteBuf buf) { return new SpawnAllPacket(); }

    public static void handle(SpawnAllPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            ArmyManager manager = new ArmyManager();
            int spawned = manager.spawnAll(player);
            player.m_213846_(Component.m_237110_("message.elrabex.all_spawned", spawned));
            // Busy troops are queried from the same manager after spawning, and each one gets its
            // own warning through warnIfBusy.
            BusyMessages.warnAllBusy(player, manager.getBusyTroops(player));
        });
        ctx.get().setPacketHandled(true);
    }
}
