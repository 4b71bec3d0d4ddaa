/*
 * Sorts a living entity into one of four taming tiers and turns that tier into a taming duration
 * in milliseconds. classify runs the Mowzie boss test first, then a fixed table of entity classes,
 * and only then falls back to health bands. durationMillisFor chains classify into durationMillis.
 * isHostile uses the same boss test alongside the Enemy interface.
 */
package com.elrabex.troop;

import com.elrabex.compat.MowzieCompat;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.monster.warden.Warden;

public final class TamingTiers {

    public static final int TIER_FRACO = 1;
    public static final int TIER_MEDIO = 2;
    public static final int TIER_FORTE = 3;
    public static final int TIER_CHEFE = 4;

    private static final long MILLIS_PER_SECOND = 1000L;

    /**
     * Entries are matched with isInstance, so subclasses of a listed class also match; if an
     * entity matches more than one entry, HashMap iteration order decides which one wins.
     */
    private static final Map<Class<? extends LivingEntity>, Integer> OVERRIDES = new HashMap<>();
    static {
        OVERRIDES.put(Blaze.class, TIER_MEDIO);
        OVERRIDES.put(EnderMan.class, TIER_MEDIO);
        OVERRIDES.put(WitherSkeleton.class, TIER_FORTE);
        OVERRIDES.put(Vindicator.class, TIER_MEDIO);
        OVERRIDES.put(PiglinBrute.class, TIER_FORTE);
        OVERRIDES.put(Ravager.class, TIER_FORTE);
        OVERRIDES.put(WitherBoss.class, TIER_CHEFE);
        OVERRIDES.put(EnderDragon.class, TIER_CHEFE);
        OVERRIDES.put(Warden.class, TIER_CHEFE);
    }

    private TamingTiers() {
    }

    public static boolean isHostile(LivingEntity entity) {
        return entity instanceof Enemy || MowzieCompat.isMowzieBoss(entity);
    }

    public static int classify(LivingEntity entity) {
        // The boss test runs before the table, so these entities always rank in the top tier.
        if (MowzieCompat.isMowzieBoss(entity)) {
            return TIER_CHEFE;
        }
        for (Map.Entry<Class<? extends LivingEntity>, Integer> entry : OVERRIDES.entrySet()) {
            if (entry.getKey().isInstance(entity)) {
                return entry.getValue();
            }
        }
        // No explicit override: tier by max health
        double maxHealth = entity.m_21233_();
        // Each band includes its upper bound: 20.0 gives tier 1, 20.5 gives tier 2, 100.0 gives
        // tier 3 and 100.5 gives tier 4.
        if (maxHealth <= 20.0) {
            return TIER_FRACO;
        }
        if (maxHealth <= 50.0) {
            return TIER_MEDIO;
        }
        if (maxHealth <= 100.0) {
            return TIER_FORTE;
        }
        return TIER_CHEFE;
    }

    public static long durationMillis(int tier) {
        return switch (tier) {
            case TIER_FRACO -> 30L * MILLIS_PER_SECOND;
            case TIER_MEDIO -> 120L * MILLIS_PER_SECOND;
            case TIER_FORTE -> 300L * MILLIS_PER_SECOND;
            // Tier 4 and any value outside 1 to 3, such as 0, get 900 seconds, which is 900000 ms.
            default -> 900L * MILLIS_PER_SECOND;
        };
    }

    public static long durationMillisFor(LivingEntity entity) {
        return durationMillis(classify(entity));
    }
}
