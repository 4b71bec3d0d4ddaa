/*
 * Lifecycle states of a troop; RECOVERING and TAMING are timed.
 */
package com.elrabex.troop;

public enum TroopState {
    STORED,
    SPAWNED,
    RECOVERING,
    TAMING
}
