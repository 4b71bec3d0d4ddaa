/*
 * Tracks one captured mob as a troop: its stable id, the world entity it is currently bound to,
 * and its state (stored, spawned, recovering or taming). The mark methods move it between states.
 * Recovering and taming set a wall-clock deadline that is only cleared when refreshState is called
 * after the deadline passes, which returns the troop to stored. save and load round-trip every
 * field through a tag and use defaults for missing keys.
 */
package com.elrabex.troop;

import com.elrabex.data.CapturedMob;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

public class Troop {

    /**
     * Five minutes, used by markRecovering when no duration is given.
     */
    public static final long RECOVERY_DURATION_MILLIS = 300_000L;

    private final UUID troopId;
    private final CapturedMob capturedMob;
    private UUID entityUUID;
    private TroopState state;
    private long lastSpawnTime;
    private int spawnCount;
    /**
     * Wall-clock deadline for the recovering or taming state; it is zero after markStored and is
     * saved under the RecoveryEndTime key for both timed states.
     */
    private long stateEndTime;
    private boolean guard;
    private TroopStance stance;

    public Troop(CapturedMob capturedMob) {
        // A new troop gets a random id and starts stored, with no entity, not guarding, and
        // following.
        this(UUID.randomUUID(), capturedMob, null, TroopState.STORED, 0L, 0, 0L, false, TroopStance.FOLLOW);
    }

    private Troop(UUID troopId, CapturedMob capturedMob, UUID entityUUID, TroopState state, long lastSpawnTime,
                  int spawnCount, long stateEndTime, boolean guard, TroopStance stance) {
        this.troopId = troopId;
        this.capturedMob = capturedMob;
        this.entityUUID = entityUUID;
        this.state = state;
        this.lastSpawnTime = lastSpawnTime;
        this.spawnCount = spawnCount;
        this.stateEndTime = stateEndTime;
        this.guard = guard;
        this.stance = stance;
    }

    public UUID getTroopId() {
        return troopId;
    }

    public CapturedMob getCapturedMob() {
        return capturedMob;
    }

    public UUID getEntityUUID() {
        return entityUUID;
    }

    public void setEntityUUID(UUID entityUUID) {
        this.entityUUID = entityUUID;
    }

    public TroopState getState() {
        return state;
    }

    public void setState(TroopState state) {
        this.state = state;
    }

    public long getLastSpawnTime() {
        return lastSpawnTime;
    }

    public int getSpawnCount() {
        return spawnCount;
    }

    public boolean isGuard() {
        return guard;
    }

    public void setGuard(boolean guard) {
        this.guard = guard;
    }

    public TroopStance getStance() {
        return stance;
    }

    public void setStance(TroopStance stance) {
        this.stance = stance;
    }

    /**
     * Leaves stateEndTime unchanged; the spawned state ignores it, because getStateRemainingMillis
     * returns zero when the troop is not busy.
     */
    public void markSpawned(UUID entityUUID) {
        this.entityUUID = entityUUID;
        this.state = TroopState.SPAWNED;
        this.lastSpawnTime = System.currentTimeMillis();
        this.spawnCount++;
    }

    /**
     * Keeps lastSpawnTime and spawnCount, so the spawn history survives a return to storage.
     */
    public void markStored() {
        this.entityUUID = null;
        this.state = TroopState.STORED;
        this.stateEndTime = 0L;
    }

    public void markRecovering() {
        markTimedState(TroopState.RECOVERING, RECOVERY_DURATION_MILLIS);
    }

    public void markRecovering(long durationMillis) {
        markTimedState(TroopState.RECOVERING, durationMillis);
    }

    public void markTaming(long durationMillis) {
        markTimedState(TroopState.TAMING, durationMillis);
    }

    /**
     * Clears the entity link, because a busy troop has no live entity. The deadline is an absolute
     * System.currentTimeMillis value, so time spent unloaded still counts. For example,
     * markTaming(120000) at time T ends at T + 120000.
     */
    private void markTimedState(TroopState newState, long durationMillis) {
        this.entityUUID = null;
        this.state = newState;
        this.stateEndTime = System.currentTimeMillis() + durationMillis;
    }

    public boolean isSpawned() {
        return state == TroopState.SPAWNED;
    }

    public boolean isRecovering() {
        return state == TroopState.RECOVERING;
    }

    public boolean isTaming() {
        return state == TroopState.TAMING;
    }

    public boolean isBusy() {
        return state == TroopState.RECOVERING || state == TroopState.TAMING;
    }

    /**
     * Clamped at zero, so a deadline that has expired but not yet been refreshed reads 0 rather
     * than a negative number.
     */
    public long getStateRemainingMillis() {
        if (!isBusy()) return 0L;
        return Math.max(0L, stateEndTime - System.currentTimeMillis());
    }

    public long getStateEndTime() {
        return stateEndTime;
    }

    /**
     * The state does not expire on its own: isBusy stays true past the deadline until this method
     * is called. It returns true only when it changed the state.
     */
    public boolean refreshState() {
        if (isBusy() && getStateRemainingMillis() <= 0L) {
            markStored();
            return true;
        }
        return false;
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128362_("TroopId", troopId);
        tag.m_128365_("CapturedMob", capturedMob.save());
        tag.m_128359_("State", state.name());
        tag.m_128356_("LastSpawnTime", lastSpawnTime);
        tag.m_128405_("SpawnCount", spawnCount);
        tag.m_128356_("RecoveryEndTime", stateEndTime);
        tag.m_128379_("Guard", guard);
        tag.m_128359_("Stance", stance.name());
        // EntityUUID is written only when it is set, and load falls back to null when that key's
        // check fails.
        if (entityUUID != null) {
            tag.m_128362_("EntityUUID", entityUUID);
        }
        return tag;
    }

    public static Troop load(CompoundTag tag) {
        // Missing keys fall back to a random id, STORED and FOLLOW. A stored state or stance name
        // that matches no constant makes valueOf throw.
        UUID id = tag.m_128403_("TroopId") ? tag.m_128342_("TroopId") : UUID.randomUUID();
        CapturedMob mob = CapturedMob.load(tag.m_128469_("CapturedMob"));
        TroopState state = tag.m_128441_("State") ? TroopState.valueOf(tag.m_128461_("State")) : TroopState.STORED;
        UUID entityUUID = tag.m_128403_("EntityUUID") ? tag.m_128342_("EntityUUID") : null;
        long stateEndTime = tag.m_128454_("RecoveryEndTime");
        boolean guard = tag.m_128471_("Guard");
        TroopStance stance = tag.m_128441_("Stance") ? TroopStance.valueOf(tag.m_128461_("Stance")) : TroopStance.FOLLOW;
        return new Troop(id, mob, entityUUID, state, tag.m_128454_("LastSpawnTime"), tag.m_128451_("SpawnCount"),
                stateEndTime, guard, stance);
    }
}
