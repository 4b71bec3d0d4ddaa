/*
 * Captures two frostmaws with the staff and checks that they count as hostile, tier four and
 * taming. It then summons one as a guard, which comes out active, and one in the ATTACK stance,
 * which stays inactive until a zombie spawned nearby becomes its target within ten ticks and wakes
 * it.
 */
package com.elrabex.compat;

import com.elrabex.ConsolePlay;
import static org.junit.jupiter.api.Assertions.*;

import com.elrabex.data.ArmyGroup;
import com.elrabex.repository.ArmyRepository;
import com.elrabex.troop.TamingTiers;
import com.elrabex.troop.Troop;
import com.elrabex.troop.TroopStance;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.Frostmaw;

class MowzieCompatTest {
    @Test
    void frostmawIsHostileTierFourAndWokenAsGuardOrWhenItTakesATarget() throws Exception {
        Console c = ConsolePlay.start();
        ServerLevel level = c.server.m_129783_();
        c.run("hold elrabex:master_staff");
        // The two captures land at indices 0 and 1 of the active group and become the guard and
        // the fighter.
        for (int i = 0; i < 2; i++) {
            String id = ConsolePlay.spawn(c, "mowziesmobs:frostmaw");
            LivingEntity boss = (LivingEntity) c.entity(id);
            assertTrue(TamingTiers.isHostile(boss)); // not an Enemy: only the compat makes it hostile
            assertEquals(4, TamingTiers.classify(boss));
            c.run("hit " + id);
        }
        ArmyGroup group = ArmyRepository.getArmy(Console.PLAYER_ID).getActiveGroup();
        Troop guard = group.getTroop(0), fighter = group.getTroop(1);
        assertTrue(guard.isTaming() && fighter.isTaming());

        // Each troop is marked stored and configured just before its own spawn_all, so every
        // summon has one newly stored troop to bring out.
        guard.markStored();
        guard.setGuard(true); // nothing in the mod sets it yet
        c.run("key spawn_all");
        assertTrue(((Frostmaw) level.m_8791_(guard.getEntityUUID())).isActive());

        fighter.markStored();
        fighter.setStance(TroopStance.ATTACK);
        c.run("key spawn_all");
        Frostmaw boss = (Frostmaw) level.m_8791_(fighter.getEntityUUID());
        assertFalse(boss.isActive());
        Object zombie = c.entity(ConsolePlay.spawn(c, "zombie"));
        // Ten ticks give the boss time to take the zombie as its target, and taking a target is
        // what makes it active.
        c.run("tick 10");
        assertSame(zombie, boss.m_5448_());
        assertTrue(boss.isActive());
    }
}
