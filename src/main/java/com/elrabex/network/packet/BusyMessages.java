/*
 * Shared helpers that packet handlers use to refuse or flag troops that are still taming or
 * recovering, telling the player the troop's display name and its remaining whole seconds.
 */
package com.elrabex.network.packet;

import com.elrabex.troop.Troop;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

final class BusyMessages {

    private BusyMessages() {}

    /** Advises [player] if a single troop is mid-operation; returns true when it is. */
    static boolean warnIfBusy(ServerPlayer player, Troop troop) {
        // A null troop counts as not busy, so a troop that is not found falls through to the
        // caller's own failure path.
        if (troop == null || !troop.isBusy()) return false;
        // Integer division truncates: 2999 ms reports 2 seconds, and anything under 1000 ms
        // reports 0.
        long seconds = troop.getStateRemainingMillis() / 1000L;
        String key = troop.isTaming()
            ? "message.elrabex.still_taming"
            : "message.elrabex.still_recovering";
        player.m_213846_(Component.m_237110_(key, troop.getCapturedMob().getDisplayName(), seconds));
        return true;
    }

    static void warnAllBusy(ServerPlayer player, List<Troop> busyTroops) {
        for (Troop t : busyTroops) {
            warnIfBusy(player, t);
        }
    }
}
