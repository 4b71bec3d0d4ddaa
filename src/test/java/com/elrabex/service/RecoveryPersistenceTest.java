/*
 * Covers recovery and saving through the console game. The first test kills a troop and checks
 * that it enters a recovering state of over 290 seconds that blocks summoning, then shortens that
 * state so a later tick stores the troop. The second test starts the console on one temporary
 * folder three times, checking that a capture made before logout and stop comes back, that later
 * captures add to it, and that a saved type no longer registered is not summoned.
 */
package com.elrabex.service;

import static com.elrabex.ConsolePlay.*;
import static org.junit.jupiter.api.Assertions.*;

import com.elrabex.data.ArmyData;
import com.elrabex.data.CapturedMob;
import com.elrabex.repository.ArmyRepository;
import com.elrabex.troop.Troop;
import com.elrabex.troop.TroopState;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Mob;
import org.junit.jupiter.api.Test;
import standin.Console;

/** Jobs 11 (recovery) and 12 (persistence). */
class RecoveryPersistenceTest {

    private static List<Troop> troops() {
        return ArmyRepository.getArmy(Console.PLAYER_ID).getGroup(ArmyData.DEFAULT_GROUP).getTroops();
    }

    @Test
    void deadTroopRecoversIsNotSpawnedWhileBusyAndIsStoredWhenItsTimeRunsOut() throws Exception {
        Console c = start();
        Mob t = troop(c, "cow");
        Troop troop = troops().get(0);
        // A 100-damage hit from the zombie kills the cow, which becomes RECOVERING rather than
        // leaving the army.
        c.run("damage " + spawn(c, "zombie") + " " + t.getId() + " 100");
        assertEquals(TroopState.RECOVERING, troop.getState());
        assertTrue(troop.getStateRemainingMillis() > 290_000);

        c.player.chat.clear();
        c.run("key spawn_all");
        // The recovering cow is left out of the count, and a warning line follows the count.
        assertEquals("Summoned 0 troops.", c.player.chat.get(0));
        assertTrue(c.player.chat.get(1).startsWith("Cow is still recovering"));

        // A 20 ms recovery followed by a 40 ms sleep puts the end time in the past, so the next
        // ticks store the troop.
        troop.markRecovering(20);
        Thread.sleep(40);
        c.tick(20);
        assertEquals(TroopState.STORED, troop.getState());
        c.run("key spawn_all");
        assertTrue(troop.isSpawned());
    }

    @Test
    void armySavedAtLogoutOrAtStopComesBack() throws Exception {
        Path dir = Files.createTempDirectory("elrabex");
        Console c = Console.start(dir);
        c.run("hold elrabex:master_staff");
        c.run("hit " + spawn(c, "cow"));
        UUID cow = troops().get(0).getTroopId();
        c.run("logout");
        c.run("stop");
        // The army is written to the world's data folder when the console stops.
        assertTrue(Files.exists(dir.resolve("world/data/elrabex_armies.dat")));

        c = Console.start(dir);
        assertEquals(List.of(cow), troops().stream().map(Troop::getTroopId).toList());
        c.run("hold elrabex:master_staff");
        c.run("hit " + spawn(c, "pig"));
        c.run("stop");

        c = Console.start(dir);
        assertEquals(List.of("Cow", "Pig"), troops().stream().map(t -> t.getCapturedMob().getDisplayName()).toList());

        // a capture whose type is no longer registered (its mod removed) is not summoned as a pig
        ArmyRepository.getArmy(Console.PLAYER_ID).getGroup(ArmyData.DEFAULT_GROUP).addTroop(
                new Troop(new CapturedMob("gonemod:beast", "Beast", new CompoundTag(), 10)));
        c.run("hold elrabex:master_staff");
        c.run("key spawn_all");
        // The unregistered capture is the third troop; it stays unspawned, and only the captured
        // pig exists, so no default mob was placed in its stead.
        assertFalse(troops().get(2).isSpawned());
        assertEquals(1, c.run("list").lines().filter(l -> l.contains("minecraft:pig")).count());
    }
}
