/*
 * Drives troop behaviour through the console game that ConsolePlay.start sets up. Each test spawns
 * mobs with console commands, makes troops with troop(), advances the server with tick, and then
 * checks targets, navigation descriptions and positions. The tests cover the follow, stay and
 * attack stances, the fallback for an unknown stance text, protection of the owner and of fellow
 * troops, and guards. A stance is switched by writing its text under GuardAIEvents.TAG_STANCE in
 * the mob's persistent data, which takes effect on later ticks.
 */
package com.elrabex.event;

import static com.elrabex.ConsolePlay.*;
import static org.junit.jupiter.api.Assertions.*;

import com.elrabex.troop.TroopStance;
import java.util.UUID;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Wolf;
import org.junit.jupiter.api.Test;
import standin.Console;

/** Jobs 8 (stances), 9 (protection), 10 (guards), and the stance fallback. */
class TroopAiTest {

    /**
     * Spawns at (x, 64, 0); the second word of the spawn reply is used as the entity id.
     */
    private static Mob mob(Console c, String type, double x) {
        return (Mob) c.entity(c.run("spawn " + type + " " + x + " 64 0").split(" ")[1]);
    }

    @Test
    void followTeleportStayAndAttack() throws Exception {
        Console c = start();
        Mob t = troop(c, "cow");
        String toOwner = "-> " + c.player.getId();
        c.run("tp 14 64 0");
        c.tick(10);
        // With the owner at 14, the troop follows by pathing: its navigation description names the
        // player's id.
        assertEquals(toOwner, t.m_21573_().describe());
        assertEquals(3.0, t.m_20185_());
        c.run("tp 60 64 0");
        c.tick(10);
        // A jump to 60 is far enough that the troop is teleported next to the owner instead of
        // walking there.
        assertEquals(60.5, t.m_20185_());
        assertEquals(0.5, t.m_20189_());
        // the owner in another dimension: the troop is not sent to his coordinates in its own one
        c.player.setLevel(new ServerLevel(c.server));
        c.run("tp 200 64 0");
        c.tick(10);
        assertEquals(60.5, t.m_20185_());
        c.player.setLevel(c.server.m_129783_());
        t.getPersistentData().m_128359_(GuardAIEvents.TAG_STANCE, "STAY");
        c.tick(10);
        assertEquals("idle", t.m_21573_().describe());

        c.run("key attack");
        Mob far = mob(c, "zombie", 70);
        Mob near = mob(c, "zombie", 65);
        Mob otherTroop = mob(c, "zombie", 61);
        // A zombie marked as a troop with a random owner, and a pig, are both left alone; of the
        // two plain zombies, the nearer one is chosen and the farther one is not provoked.
        GuardAIEvents.markAsTroop(otherTroop, UUID.randomUUID(), TroopStance.STAY);
        mob(c, "pig", 61);
        c.tick(10);
        assertSame(near, t.m_5448_());
        assertNull(far.m_5448_());
    }

    @Test
    void unknownStanceTextActsAsFollow() throws Exception {
        Console c = start();
        Mob t = troop(c, "cow");
        t.getPersistentData().m_128359_(GuardAIEvents.TAG_STANCE, "CHARGE");
        c.run("tp 14 64 0");
        c.tick(10);
        assertEquals("-> " + c.player.getId(), t.m_21573_().describe());
    }

    @Test
    void troopsSpareOwnerAndEachOtherDefendHimAndAreShieldedFromPassiveMobs() throws Exception {
        Console c = start();
        Mob a = troop(c, "cow");
        Mob b = troop(c, "wolf");
        String p = " " + c.player.getId() + " ", ai = " " + a.getId() + " ", bi = " " + b.getId() + " ";
        // The damage command replies "not hurt" when a hit is refused: a troop cannot hurt its
        // owner or a fellow troop.
        assertTrue(c.run("damage" + ai + p).startsWith("not hurt"));
        assertTrue(c.run("damage" + ai + bi).startsWith("not hurt"));
        // Giving such targets directly is refused as well, so both targets stay null.
        a.m_6710_(c.player);
        b.m_6710_(a);
        assertNull(a.m_5448_());
        assertNull(b.m_5448_());

        Mob z = mob(c, "zombie", 6);
        // Once a zombie hurts the owner, both troops take it as their target.
        c.run("damage " + z.getId() + p);
        assertSame(z, a.m_5448_());
        assertSame(z, b.m_5448_());

        // the owner hits his wolf: it drops its target and strikes not back
        assertTrue(c.run("damage" + p + bi + "1").startsWith("hurt"));
        c.tick(1);
        assertNull(b.m_5448_());
        assertNull(((Wolf) b).m_6120_());

        Mob golem = mob(c, "iron_golem", 5);
        // An iron golem can neither hurt a troop nor be given one as its target.
        assertTrue(c.run("damage " + golem.getId() + ai).startsWith("not hurt"));
        golem.m_6710_(a);
        assertNull(golem.m_5448_());
    }

    @Test
    void guardDrawsIdleHostilesAndTakesThemButRefusesPassiveTargets() throws Exception {
        Console c = start();
        Mob g = troop(c, "iron_golem");
        GuardAIEvents.markAsGuard(g, Console.PLAYER_ID);
        // The pig is refused as the guard's target.
        g.m_6710_(mob(c, "pig", 5));
        assertNull(g.m_5448_());
        Mob z = mob(c, "zombie", 6);
        c.tick(10);
        // Within ten ticks, an idle zombie is drawn to the guard and the two target each other.
        assertSame(g, z.m_5448_());
        assertSame(z, g.m_5448_());
    }

    @Test
    void guardTakesTheNearestMobAimedAtItsOwner() throws Exception {
        Console c = start();
        Mob g = troop(c, "iron_golem");
        GuardAIEvents.markAsGuard(g, Console.PLAYER_ID);
        Mob far = mob(c, "zombie", 12);
        Mob near = mob(c, "zombie", -4);
        far.m_6710_(c.player);
        near.m_6710_(c.player);
        c.tick(10);
        // Of two zombies aimed at the owner, the guard takes the nearer one, spawned at -4; that
        // zombie keeps its aim on the player.
        assertSame(near, g.m_5448_());
        assertSame(c.player, near.m_5448_());
    }
}
