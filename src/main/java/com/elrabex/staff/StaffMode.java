/*
 * The four staff modes, cycled in declaration order.
 */
package com.elrabex.staff;

public enum StaffMode {
    CAPTURE,
    SUMMON,
    GROUP,
    CONFIG
}
