/*
 * Actions the staff can request, dispatched by StaffCommandPacket's switch.
 */
package com.elrabex.network.packet;

public enum StaffCommand {
    STANCE_STAY,
    STANCE_FOLLOW,
    STANCE_ATTACK,
    PREVIOUS_GROUP,
    NEXT_GROUP,
    SPAWN_ALL,
    STORE_ALL
}
