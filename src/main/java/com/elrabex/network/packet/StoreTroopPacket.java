/*
 * Asks the server to store a single troop by its UUID. Unlike SpawnTroopPacket, there is no busy
 * check, and the player hears back only when storing fails.
 */
package com.elrabex.network.packet;

import com.elrabex.manager.ArmyManager;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class StoreTroopPacket {

    private final UUID troopId;

    public StoreTroopPacket(UUID troopId) {
        this.troopId = troopId;
    }

    public static void encode(StoreTroopPacket packet, FriendlyByteBuf buf) {
        // Same id layout as SpawnTroopPacket: one UUID, read back in decode.
        buf.m_130077_(packet.troopId);
    }

    public static StoreTroopPacket decode(FriendlyByteBuf buf) {
        return new StoreTroopPacket(buf.m_130259_());
    }

    public static void handle(StoreTroopPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) {
                return;
            }
            // A false result gives one generic failure message, whatever the manager's reason was.
            boolean ok = new ArmyManager().storeTroop(player, packet.troopId);
            if (!ok) {
                player.m_213846_(Component.m_237115_("message.elrabex.troop_store_failed"));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
