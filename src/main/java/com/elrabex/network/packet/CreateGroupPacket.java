/*
 * Carries a requested group name from client to server. On the server, a fresh ArmyManager creates
 * the group, makes it the active selection on success, and reports the outcome to the player.
 */
package com.elrabex.network.packet;

import com.elrabex.manager.ArmyManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client -> Server: player requests creation of a new group. */
public class CreateGroupPacket {

    private final String groupName;

    public CreateGroupPacket(String groupName) {
        this.groupName = groupName;
    }

    public static void encode(CreateGroupPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.groupName);
    }

    public static CreateGroupPacket decode(FriendlyByteBuf buf) {
        return new CreateGroupPacket(buf.m_130277_());
    }

    public static void handle(CreateGroupPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // The lambda runs later as queued server work, while the packet is marked handled right
        // after queuing and before that work runs.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            ArmyManager manager = new ArmyManager();
            // createGroup receives the raw name, but selection and the message use the trimmed
            // form; for " Archers " the group is selected and announced as "Archers".
            if (manager.createGroup(player, pkt.groupName)) {
                // Make the new group the player's active selection
                manager.selectGroup(player, pkt.groupName.trim());
                player.m_213846_(Component.m_237110_("message.elrabex.group_created",
                    pkt.groupName.trim()));
            } else {
                player.m_213846_(Component.m_237115_("message.elrabex.group_create_failed"));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
