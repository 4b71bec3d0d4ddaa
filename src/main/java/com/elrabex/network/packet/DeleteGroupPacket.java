/*
 * Carries a group name to the server. There the group's troops are stored first, the group is then
 * removed, and success or failure is reported to the player.
 */
package com.elrabex.network.packet;

import com.elrabex.manager.ArmyManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client -> Server: player requests deletion of a group. */
public class DeleteGroupPacket {

    private final String groupName;

    public DeleteGroupPacket(String groupName) {
        this.groupName = groupName;
    }

    /**
     * The string is the only field, and decode reads it back from the same position.
     */
    public static void encode(DeleteGroupPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.groupName);
    }

    public static DeleteGroupPacket decode(FriendlyByteBuf buf) {
        return new DeleteGroupPacket(buf.m_130277_());
    }

    public static void handle(DeleteGroupPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            ArmyManager manager = new ArmyManager();

            // Store the group's troops before removing it
            manager.storeGroup(player, pkt.groupName);

            // Storing has already run whether or not this removal succeeds. The name is used
            // exactly as received, without trimming.
            if (manager.removeGroup(player, pkt.groupName)) {
                player.m_213846_(Component.m_237110_("message.elrabex.group_deleted",
                    pkt.groupName));
            } else {
                player.m_213846_(Component.m_237115_("message.elrabex.group_delete_failed"));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
