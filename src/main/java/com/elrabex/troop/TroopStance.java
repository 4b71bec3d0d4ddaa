/*
 * The three stances a troop stores, defaulting to FOLLOW.
 */
package com.elrabex.troop;

public enum TroopStance {
    STAY,
    FOLLOW,
    ATTACK
}
