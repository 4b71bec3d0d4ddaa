/*
 * Carries one StaffCommand from client to server and runs it on the server thread, but only while
 * the sender holds the master staff. Stance commands change the active group's stance. Group
 * commands step the selection and announce the new group. Bulk commands spawn or store every troop
 * and report the count. Each branch ends by sending the player a chat message.
 */
package com.elrabex.network.packet;

import com.elrabex.manager.ArmyManager;
import com.elrabex.registry.ModItems;
import com.elrabex.troop.TroopStance;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class StaffCommandPacket {

    private final StaffCommand command;

    public StaffCommandPacket(StaffCommand command) {
        this.command = command;
    }

    public static void encode(StaffCommandPacket packet, FriendlyByteBuf buf) {
        // The enum is the whole payload, and decode reads it back with the same class.
        buf.m_130068_(packet.command);
    }

    public static StaffCommandPacket decode(FriendlyByteBuf buf) {
        return new StaffCommandPacket(buf.m_130066_(StaffCommand.class));
    }

    public static void handle(StaffCommandPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // Packets from a player who is not holding the staff are dropped silently, with no
            // message.
            if (player == null || !isHoldingStaff(player)) {
                return;
            }

            ArmyManager armyManager = new ArmyManager();
            switch (packet.command) {
                case STANCE_STAY -> applyStance(player, armyManager, TroopStance.STAY, "gui.elrabex.stance_stay");
                case STANCE_FOLLOW -> applyStance(player, armyManager, TroopStance.FOLLOW, "gui.elrabex.stance_follow");
                case STANCE_ATTACK -> applyStance(player, armyManager, TroopStance.ATTACK, "gui.elrabex.stance_attack");
                // cycleGroup gets -1 or 1 as the step and returns the name of the group now
                // selected, which is then echoed to the player.
                case PREVIOUS_GROUP -> announceGroup(player, armyManager.cycleGroup(player, -1));
                case NEXT_GROUP -> announceGroup(player, armyManager.cycleGroup(player, 1));
                case SPAWN_ALL -> {
                    int spawned = armyManager.spawnAll(player);
                    player.m_213846_(Component.m_237110_("message.elrabex.all_spawned", spawned));
                    // Busy troops are reported as a separate warning after the spawn count.
                    BusyMessages.warnAllBusy(player, armyManager.getBusyTroops(player));
                }
                case STORE_ALL -> {
                    int stored = armyManager.storeAll(player);
                    player.m_213846_(Component.m_237110_("message.elrabex.all_stored", stored));
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * True if either of the two held stacks is the master staff.
     */
    private static boolean isHoldingStaff(ServerPlayer player) {
        return player.m_21205_().m_150930_(ModItems.MASTER_STAFF.get())
            || player.m_21206_().m_150930_(ModItems.MASTER_STAFF.get());
    }

    private static void applyStance(ServerPlayer player, ArmyManager armyManager, TroopStance stance, String stanceKey) {
        // The stance goes to whichever group is active now. The message names that group and the
        // stance label.
        String groupName = armyManager.getActiveGroupName(player);
        armyManager.setGroupStance(player, groupName, stance);
        player.m_213846_(Component.m_237110_("message.elrabex.group_stance_set", groupName, Component.m_237115_(stanceKey)));
    }

    private static void announceGroup(ServerPlayer player, String groupName) {
        player.m_213846_(Component.m_237110_("message.elrabex.group_selected", groupName));
    }
}
