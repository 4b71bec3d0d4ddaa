/*
 * Unit tests for Troop's timed states and its NBT round trip, run without a game world. Taming and
 * recovering carry an end time and count as busy. refreshState is checked to return true once, on
 * the call that turns an expired state into STORED, and false before and after that call.
 */
package com.elrabex.troop;

import static org.junit.jupiter.api.Assertions.*;

import com.elrabex.data.CapturedMob;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import org.junit.jupiter.api.Test;

class TroopTest {

    private static Troop cow() {
        return new Troop(new CapturedMob("minecraft:cow", "Cow", new CompoundTag(), 10f));
    }

    @Test
    void timedStatesAreBusyWithTheirTimeAndRefreshStoresAnExpiredOneOnce() {
        Troop t = cow();
        t.markSpawned(UUID.randomUUID());
        t.markTaming(60_000);
        assertTrue(t.isTaming() && t.isBusy());
        // Marking taming drops the entity UUID that markSpawned set.
        assertNull(t.getEntityUUID());
        long left = t.getStateRemainingMillis();
        assertTrue(left > 59_000 && left <= 60_000, "left " + left);
        assertFalse(t.refreshState());
        assertTrue(t.isTaming());

        t.markRecovering();
        assertTrue(t.isRecovering() && t.isBusy());
        // Without an argument, markRecovering lasts over 299 seconds.
        assertTrue(t.getStateRemainingMillis() > 299_000);

        t.markRecovering(-1);
        // A negative duration gives an already expired state, reported as 0 ms left rather than a
        // negative value.
        assertEquals(0, t.getStateRemainingMillis());
        assertTrue(t.refreshState());
        assertEquals(TroopState.STORED, t.getState());
        assertFalse(t.refreshState());
    }

    @Test
    void saveAndLoadKeepTheTroop() {
        Troop t = cow();
        UUID entity = UUID.randomUUID();
        t.setGuard(true);
        t.setStance(TroopStance.STAY);
        t.markSpawned(entity);
        Troop back = Troop.load(t.save());
        assertEquals(t.getTroopId(), back.getTroopId());
        assertEquals(TroopState.SPAWNED, back.getState());
        assertEquals(TroopStance.STAY, back.getStance());
        assertTrue(back.isGuard());
        assertEquals(entity, back.getEntityUUID());

        t.markTaming(5_000);
        back = Troop.load(t.save());
        assertEquals(TroopState.TAMING, back.getState());
        assertEquals(t.getStateEndTime(), back.getStateEndTime());
        assertNull(back.getEntityUUID());

        CompoundTag old = t.save();
        // A save without TroopId still loads, and a fresh id is generated for the troop.
        old.m_128473_("TroopId");
        UUID id = Troop.load(old).getTroopId();
        assertNotNull(id);
        assertNotEquals(new UUID(0, 0), id);
    }
}
