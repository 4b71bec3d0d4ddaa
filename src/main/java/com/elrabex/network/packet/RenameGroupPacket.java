/*
 * Sends an old and a new group name to the server, where a fresh ArmyManager attempts the rename
 * and the player is told the result.
 */
package com.elrabex.network.packet;

import com.elrabex.manager.ArmyManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client -> Server: player requests a rename of an existing group. */
public class RenameGroupPacket {

    private final String oldName;
    private final String newName;

    public RenameGroupPacket(String oldName, String newName) {
        this.oldName = oldName;
        this.newName = newName;
    }

    /**
     * decode relies on Java evaluating arguments left to right, so its first string read becomes
     * oldName, matching the order written here.
     */
    public static void encode(RenameGroupPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.oldName);
        buf.m_130070_(pkt.newName);
    }

    public static RenameGroupPacket decode(FriendlyByteBuf buf) {
        return new RenameGroupPacket(buf.m_130277_(), buf.m_130277_());
    }

    public static void handle(RenameGroupPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            ArmyManager manager = new ArmyManager();
            // Both names reach the manager untrimmed, while the success message shows the trimmed
            // new name; for example, "Scouts " is announced as "Scouts".
            if (manager.renameGroup(player, pkt.oldName, pkt.newName)) {
                player.m_213846_(Component.m_237110_("message.elrabex.group_renamed",
                    pkt.newName.trim()));
            } else {
                player.m_213846_(Component.m_237115_("message.elrabex.group_rename_failed"));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
