/*
 * Turns mobs into a player's troop through tags in each mob's persistent data: an owner UUID marks
 * a troop, an optional flag marks a guard, and a stance name picks follow, attack or stay
 * behaviour. A per-tick server handler clears targets aimed at the owner or at fellow troops, and
 * every 10 ticks it runs guard hunting and the stance routine while the owner is online.
 * Target-change, attack and hurt handlers cancel or redirect aggression between troops, their
 * owner and non-hostile mobs, and they send troops near a hurt owner against the attacker.
 */
package com.elrabex.event;

import com.elrabex.compat.MowzieCompat;
import com.elrabex.troop.TroopStance;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "elrabex")
public class GuardAIEvents {

    /**
     * Guards also run tickGuardCombat and are refused non-hostile targets in onChangeTarget.
     */
    public static final String TAG_GUARD = "ElraBexGuard";
    /**
     * Having this UUID is what makes a mob a troop, and it is compared with players and other
     * troops to decide who is protected.
     */
    public static final String TAG_OWNER = "ElraBexOwner";
    /**
     * Holds a TroopStance name; getStance reads a missing or unknown value as FOLLOW.
     */
    public static final String TAG_STANCE = "ElraBexStance";

    /**
     * Troops of a hurt owner within this radius are sent against the attacker.
     */
    private static final double DEFENSE_RADIUS = 24.0;

    /**
     * The follow distances form a band: past 8 the mob paths to the owner, under 3 it stops, in
     * between it keeps its current movement, and past 32 it is teleported.
     */
    private static final double FOLLOW_START_DISTANCE = 8.0;

    private static final double FOLLOW_STOP_DISTANCE = 3.0;

    private static final double FOLLOW_TELEPORT_DISTANCE = 32.0;

    private static final double ATTACK_SEARCH_RADIUS = 16.0;

    private static final double GUARD_ATTRACT_RADIUS = 16.0;

    private static final double PET_PROTECT_RADIUS = 16.0;

    /**
     * Sets no guard flag, so a mob marked only here acts as a plain troop.
     */
    public static void markAsTroop(LivingEntity entity, UUID ownerId, TroopStance stance) {
        entity.getPersistentData().m_128362_(TAG_OWNER, ownerId);
        entity.getPersistentData().m_128359_(TAG_STANCE, stance.name());
    }

    /**
     * Writes no stance, so a guard marked only here follows its owner through getStance's FOLLOW
     * fallback.
     */
    public static void markAsGuard(LivingEntity entity, UUID ownerId) {
        entity.getPersistentData().m_128379_(TAG_GUARD, true);
        entity.getPersistentData().m_128362_(TAG_OWNER, ownerId);
    }

    /**
     * Any stance other than ATTACK drops the current target, and navigation always stops, so the
     * new stance starts from rest; an ATTACK mob keeps its target.
     */
    public static void setStance(Mob mob, TroopStance stance) {
        mob.getPersistentData().m_128359_(TAG_STANCE, stance.name());
        if (stance != TroopStance.ATTACK) {
            mob.m_6710_(null);
        }
        mob.m_21573_().m_26573_();
    }

    private static boolean isGuard(Entity entity) {
        return entity.getPersistentData().m_128471_(TAG_GUARD);
    }

    private static boolean isTroop(Entity entity) {
        return entity.getPersistentData().m_128403_(TAG_OWNER);
    }

    /**
     * Returns null for a mob without an owner, which callers compare with equals from the owner
     * side.
     */
    private static UUID getOwnerId(Entity entity) {
        if (!entity.getPersistentData().m_128403_(TAG_OWNER)) {
            return null;
        }
        return entity.getPersistentData().m_128342_(TAG_OWNER);
    }

    /**
     * Protected means the owner himself or any entity carrying the same owner UUID; a mob with no
     * owner, or a null target, protects nothing.
     */
    private static boolean isProtectedTarget(Mob mob, LivingEntity target) {
        UUID ownerId = getOwnerId(mob);
        if (ownerId == null || target == null) return false;
        if (target instanceof Player player && player.m_20148_().equals(ownerId)) {
            return true;
        }
        UUID targetOwnerId = getOwnerId(target);
        return ownerId.equals(targetOwnerId);
    }

    private static boolean isHostileMob(Entity entity) {
        return entity instanceof Enemy || entity instanceof Monster
                || MowzieCompat.isMowzieBoss(entity);
    }

    /**
     * A pet attacker is a non-troop mob that is neither Enemy nor Monster nor accepted by
     * MowzieCompat.isMowzieBoss; these are the mobs kept from fighting troops.
     */
    private static boolean isPetAttacker(Entity attacker) {
        return attacker instanceof Mob && !isTroop(attacker) && !isHostileMob(attacker);
    }

    /**
     * FOLLOW is the fallback for both a missing tag and a stored name that matches no enum
     * constant.
     */
    private static TroopStance getStance(Entity entity) {
        if (!entity.getPersistentData().m_128441_(TAG_STANCE)) {
            return TroopStance.FOLLOW;
        }
        try {
            return TroopStance.valueOf(entity.getPersistentData().m_128461_(TAG_STANCE));
        } catch (IllegalArgumentException e) {
            return TroopStance.FOLLOW;
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Mob mob)) return;
        if (mob.m_9236_().f_46443_) return;
        if (!isTroop(mob)) return;

        // Runs every tick: a troop aimed at its owner or a fellow troop drops that target at once.
        LivingEntity currentTarget = mob.m_5448_();
        if (currentTarget != null && isProtectedTarget(mob, currentTarget)) {
            mob.m_6710_(null);
        }

        // A neutral mob angry at its own owner is calmed every tick.
        if (mob instanceof NeutralMob neutral
                && getOwnerId(mob) != null
                && getOwnerId(mob).equals(neutral.m_6120_())) {
            neutral.m_21662_();
        }

        // The area searches below run only on ticks where the mob's own tick counter is a multiple
        // of 10.
        if (mob.f_19797_ % 10 != 0) return;

        calmDefenders(mob);

        UUID ownerId = getOwnerId(mob);
        if (ownerId == null) {
            return;
        }

        if (!(mob.m_9236_() instanceof ServerLevel serverLevel)) return;

        // An owner who is not in the server's player list stops all following, attacking and
        // guarding until he returns.
        ServerPlayer owner = serverLevel.m_7654_().m_6846_().m_11259_(ownerId);
        if (owner == null) {
            return;
        }

        TroopStance stance = getStance(mob);

        // Guard combat runs before the stance, so a guard in FOLLOW or STAY can still take a
        // threat as target.
        if (isGuard(mob)) {
            tickGuardCombat(mob, ownerId);
        }

        switch (stance) {
            case FOLLOW:
                tickFollow(mob, owner);
                break;
            case ATTACK:
                tickAttack(mob);
                break;
            case STAY:
                mob.m_21573_().m_26573_();
                break;
        }
    }

    private static void tickFollow(Mob mob, Player owner) {
        // An owner in another dimension is out of reach: his coordinates mean nothing here.
        if (owner.m_9236_() != mob.m_9236_()) return;
        // Squared distances are compared with squared constants; for example 40 blocks away gives
        // 1600, above 32 squared of 1024, so the mob is teleported.
        double distSq = mob.m_20280_(owner);

        if (distSq > FOLLOW_TELEPORT_DISTANCE * FOLLOW_TELEPORT_DISTANCE) {
            BlockPos pos = owner.m_20183_();
            // Lands on the centre of the owner's block column.
            mob.m_6021_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
            return;
        }

        if (distSq > FOLLOW_START_DISTANCE * FOLLOW_START_DISTANCE) {
            mob.m_21573_().m_5624_(owner, 1.0);
        } else if (distSq < FOLLOW_STOP_DISTANCE * FOLLOW_STOP_DISTANCE) {
            mob.m_21573_().m_26573_();
        }
    }

    /**
     * A live target is kept; only when it is missing or dead does the mob pick the nearest Enemy
     * or Monster within 16 blocks of its bounding box.
     */
    private static void tickAttack(Mob mob) {
        LivingEntity currentTarget = mob.m_5448_();
        if (currentTarget != null && currentTarget.m_6084_()) {
            return;
        }

        AABB searchBox = mob.m_20191_().m_82400_(ATTACK_SEARCH_RADIUS);

        // Other troops are excluded, and unlike the guard search, bosses matched only by
        // MowzieCompat are not.
        List<Mob> nearbyEnemies = mob.m_9236_().m_6443_(Mob.class, searchBox, other ->
                other != mob
                && other.m_6084_()
                && !isTroop(other)
                && (other instanceof Enemy || other instanceof Monster)
        );

        Mob nearest = null;
        double nearestDist = Double.MAX_VALUE;
        for (Mob enemy : nearbyEnemies) {
            double d = mob.m_20280_(enemy);
            if (d < nearestDist) {
                nearestDist = d;
                nearest = enemy;
            }
        }

        if (nearest != null) {
            mob.m_6710_(nearest);
            MowzieCompat.wake(mob);
        }
    }

    /**
     * Idle hostiles that can see the guard are made to target it, and the nearest hostile aimed at
     * the guard or the owner becomes the guard's target. Mowzie bosses are never forced onto the
     * guard but still count as threats when already aimed at it or the owner.
     */
    private static void tickGuardCombat(Mob guard, UUID ownerId) {
        AABB box = guard.m_20191_().m_82400_(GUARD_ATTRACT_RADIUS);
        List<Mob> nearbyMobs = guard.m_9236_().m_6443_(Mob.class, box, e ->
                e != guard
                && e.m_6084_()
                && !isTroop(e)
                && (e instanceof Enemy || e instanceof Monster
                    || MowzieCompat.isMowzieBoss(e))
        );

        Mob closestThreat = null;
        double closestDist = Double.MAX_VALUE;

        for (Mob mob : nearbyMobs) {
            LivingEntity targetAgora = mob.m_5448_();

            if (targetAgora == null
                    && !MowzieCompat.isMowzieBoss(mob)
                    && mob.m_142582_(guard)) {
                mob.m_6710_(guard);
                // The target is read back because target changes pass through cancellable events
                // and may not take effect.
                targetAgora = mob.m_5448_();
            }

            // Hostiles aimed at other troops or players do not count as threats here.
            boolean atacaNosso = targetAgora == guard
                    || (targetAgora instanceof Player p && p.m_20148_().equals(ownerId));

            if (atacaNosso) {
                double dist = guard.m_20280_(mob);
                if (dist < closestDist) {
                    closestDist = dist;
                    closestThreat = mob;
                }
            }
        }

        LivingEntity currentTarget = guard.m_5448_();
        // The nearest threat replaces only a missing or dead target, never a live one.
        if ((currentTarget == null || !currentTarget.m_6084_()) && closestThreat != null) {
            guard.m_6710_(closestThreat);
            currentTarget = closestThreat;
        }

        if (currentTarget != null && currentTarget.m_6084_()) {
            MowzieCompat.wake(guard);
        }
    }

    @SubscribeEvent
    public static void onChangeTarget(LivingChangeTargetEvent event) {
        if (!(event.getEntity() instanceof Mob mob)) return;
        if (!isTroop(mob)) return;

        LivingEntity newTarget = event.getNewTarget();
        if (newTarget == null) return;
        if (isProtectedTarget(mob, newTarget)) {
            event.setCanceled(true);
            return;
        }

        if (!isGuard(mob)) return;

        boolean targetIsHostile = newTarget instanceof Enemy || newTarget instanceof Monster;
        if (!targetIsHostile) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onOwnerHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        DamageSource source = event.getSource();
        Entity attackerEntity = source.m_7639_();
        if (!(attackerEntity instanceof LivingEntity attacker)) return;

        AABB box = player.m_20191_().m_82400_(DEFENSE_RADIUS);
        List<Mob> nearbyMobs = player.m_9236_().m_6443_(Mob.class, box, e ->
                isTroop(e) && player.m_20148_().equals(getOwnerId(e))
        );

        for (Mob troop : nearbyMobs) {
            if (troop != attacker && !isProtectedTarget(troop, attacker)) {
                troop.m_6710_(attacker);
            }
        }
    }

    @SubscribeEvent
    public static void onDefenderTargetsPet(LivingChangeTargetEvent event) {
        LivingEntity newTarget = event.getNewTarget();
        if (newTarget == null || !isTroop(newTarget)) return;
        if (isPetAttacker(event.getEntity())) {
            event.setCanceled(true);
        }
    }

    /**
     * Called every 10 ticks from onLivingTick; pet attackers within 16 blocks already aimed at
     * this troop have their target cleared.
     */
    private static void calmDefenders(Mob troop) {
        AABB box = troop.m_20191_().m_82400_(PET_PROTECT_RADIUS);
        List<Mob> defenders = troop.m_9236_().m_6443_(Mob.class, box,
                e -> e.m_5448_() == troop && isPetAttacker(e));
        for (Mob defender : defenders) {
            defender.m_6710_(null);
        }
    }

    @SubscribeEvent
    public static void onPetProtection(LivingAttackEvent event) {
        if (!isTroop(event.getEntity())) return;
        Entity attacker = event.getSource().m_7639_();
        if (attacker != null && isPetAttacker(attacker)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onFriendlyFire(LivingAttackEvent event) {
        Entity attacker = event.getSource().m_7639_();
        if (attacker == null || attacker == event.getEntity()) return;
        if (!isTroop(attacker)) return;

        LivingEntity victim = event.getEntity();
        boolean isRelated = (victim instanceof Player p && p.m_20148_().equals(getOwnerId(attacker)))
                || isTroop(victim);

        if (isRelated) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onTroopHurtByOwner(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Mob troop)) return;
        if (!isTroop(troop)) return;
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        if (!player.m_20148_().equals(getOwnerId(troop))) return;

        troop.m_6703_(null);
        troop.m_6710_(null);
        if (troop instanceof NeutralMob neutral) {
            neutral.m_21662_();
        }
    }
}
