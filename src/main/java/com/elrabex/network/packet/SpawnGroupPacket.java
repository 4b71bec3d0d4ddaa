/*
 * Asks the server to spawn one named group. The handler reports the spawn count along with the
 * group name, then warns about each busy troop in that group.
 */
package com.elrabex.network.packet;

import com.elrabex.manager.ArmyManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client → Server: spawns all troops in a specific group. */
public class SpawnGroupPacket {

    private final String groupName;

    public SpawnGroupPacket(String groupName) { this.groupName = groupName; }

    public static void encode(SpawnGroupPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.groupName);
    }

    public static SpawnGroupPacket decode(FriendlyByteBuf buf) {
        return new SpawnGroupPacket(buf.m_130277_());
    }

    public static void handle(SpawnGroupPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            ArmyManager manager = new ArmyManager();
            // The name is used as received, untrimmed, for spawning, for the message and for the
            // busy query alike.
            int spawned = manager.spawnGroup(player, pkt.groupName);
            player.m_213846_(Component.m_237110_("message.elrabex.group_spawned",
                spawned, pkt.groupName));
            // Only this group's troops are checked, through the name-taking overload of
            // getBusyTroops. The count message is sent first, so it always arrives before any
            // warnings.
            BusyMessages.warnAllBusy(player, manager.getBusyTroops(player, pkt.groupName));
        });
        ctx.get().setPacketHandled(true);
    }
}
