/*
 * Follows one player's army through staff hits in the console game. A hit on a passive mob removes
 * it and stores it at once; a hit on a hostile mob adds a troop in TAMING for its tier's time; a
 * hit on the player's own spawned troop stores it again. Troops go to the active group and are
 * read back from ArmyRepository by index.
 */
package com.elrabex.service;

import com.elrabex.ConsolePlay;
import static org.junit.jupiter.api.Assertions.*;

import com.elrabex.data.ArmyGroup;
import com.elrabex.repository.ArmyRepository;
import com.elrabex.troop.TamingTiers;
import com.elrabex.troop.Troop;
import com.elrabex.troop.TroopState;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;
import standin.Console;

class StaffServiceTest {
    @Test
    void staffHitCapturesPassiveTamesHostileAndStoresOwnTroop() throws Exception {
        Console c = ConsolePlay.start();
        ServerLevel level = c.server.m_129783_();
        List<String> chat = c.player.chat;
        c.run("hold elrabex:master_staff");
        String cow = ConsolePlay.spawn(c, "cow");
        c.run("hit " + cow);
        assertNull(level.getEntity(Integer.parseInt(cow)));
        ArmyGroup group = ArmyRepository.getArmy(Console.PLAYER_ID).getActiveGroup();
        Troop calf = group.getTroop(0);
        assertEquals(TroopState.STORED, calf.getState());
        assertEquals("Captured Cow! Your army now has 1 troops.", chat.get(chat.size() - 1));

        // A blaze is tier 2 by override: neither the shortest nor the longest taming time.
        String blaze = ConsolePlay.spawn(c, "blaze");
        LivingEntity blazeMob = (LivingEntity) c.entity(blaze);
        c.run("hit " + blaze);
        Troop tamed = group.getTroop(1);
        assertEquals(TroopState.TAMING, tamed.getState());
        // A slack of 2000 ms allows for the time that passes between the hit and the check.
        assertEquals(TamingTiers.durationMillisFor(blazeMob), tamed.getStateRemainingMillis(), 2000);
        assertEquals(120_000L, TamingTiers.durationMillisFor(blazeMob));
        assertEquals("Taming Blaze... it will join your army when tamed.", chat.get(chat.size() - 1));

        c.run("key spawn_all");
        // key spawn_all summons the stored cow, whose entity is then looked up in the level by the
        // UUID the troop keeps.
        Entity spawned = level.m_8791_(calf.getEntityUUID());
        c.run("hit " + spawned.getId());
        assertEquals(TroopState.STORED, calf.getState());
        assertNull(level.m_8791_(spawned.m_20148_()));
        // Storing the cow again adds no troop: the group still holds only the cow and the blaze.
        assertEquals(2, group.size());
        assertEquals("Cow was stored.", chat.get(chat.size() - 1));

        // The count is the whole army's, taming troops and other groups too.
        ArmyRepository.getArmy(Console.PLAYER_ID).createGroup("B");
        ArmyRepository.getArmy(Console.PLAYER_ID).setActiveGroup("B");
        c.run("hit " + ConsolePlay.spawn(c, "pig"));
        // The count of 3 is the cow and the taming blaze in Principal plus the pig in B.
        assertEquals("Captured Pig! Your army now has 3 troops.", chat.get(chat.size() - 1));
    }
}
