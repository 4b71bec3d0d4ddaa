/*
 * Checks TamingTiers.classify on entities built without a level. Tiers 1 to 4 come from maximum
 * health, and per-type overrides and certain bosses take precedence over health. durationMillis
 * gives tier numbers 0 and 5 the same time as the longest tier.
 */
package com.elrabex.troop;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;

class TamingTiersTest {
    static int tier(EntityType<?> type) {
        return TamingTiers.classify((LivingEntity) type.m_20615_(null));
    }

    /** No registered type without an override has these healths: one that reports them. */
    static int tier(EntityType<?> type, float maxHealth) {
        return TamingTiers.classify(new LivingEntity(type, null) {
            @Override public float m_21233_() { return maxHealth; }
        });
    }

    @Test
    void overridesAndMowzieBossesWinOverHealth() {
        assertEquals(2, tier(EntityType.BLAZE));           // 20 hp, tier 1 by health
        assertEquals(3, tier(EntityType.WITHER_SKELETON)); // 20 hp
        assertEquals(3, tier(EntityType.PIGLIN_BRUTE));    // 50 hp, tier 2 by health
        assertEquals(4, tier(EntityType.FROSTMAW, 20f));   // a Mowzie boss, whatever its health
    }

    @Test
    void healthBoundsAreInclusive() {
        assertEquals(1, tier(EntityType.ZOMBIE));          // 20 hp
        // Each bound belongs to the lower tier: 20 is tier 1, 20.5 and 50 are tier 2, 50.5 and 100
        // are tier 3, and 100.5 is tier 4.
        assertEquals(2, tier(EntityType.COW, 20.5f));
        assertEquals(2, tier(EntityType.COW, 50f));
        assertEquals(3, tier(EntityType.COW, 50.5f));
        assertEquals(3, tier(EntityType.IRON_GOLEM));      // 100 hp
        assertEquals(4, tier(EntityType.COW, 100.5f));
    }

    @Test
    void unknownTierTamesLongest() {
        long longest = TamingTiers.durationMillis(TamingTiers.TIER_CHEFE);
        assertTrue(longest > TamingTiers.durationMillis(TamingTiers.TIER_FORTE));
        assertEquals(longest, TamingTiers.durationMillis(0));
        assertEquals(longest, TamingTiers.durationMillis(5));
    }
}
