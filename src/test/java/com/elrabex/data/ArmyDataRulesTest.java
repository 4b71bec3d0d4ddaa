/*
 * Exercises ArmyData's group bookkeeping directly, without a running world: creating, removing and
 * renaming groups, the active group, and what load does when saved data is incomplete. Each test
 * builds its own ArmyData, so no state is shared between tests. names() copies the group map's
 * keys, so assertions can compare the order groups come out in.
 */
package com.elrabex.data;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import org.junit.jupiter.api.Test;

/** ArmyData's group rules: names, the permanent Principal group, the active group, load fallbacks. */
class ArmyDataRulesTest {

    /**
     * The copy fixes the key order at the moment of the call, so List equality checks both
     * membership and order.
     */
    private static List<String> names(ArmyData a) {
        return List.copyOf(a.getGroups().keySet());
    }

    @Test
    void createTrimsAndRefusesBlankOrTakenNames() {
        ArmyData a = new ArmyData();
        assertFalse(a.createGroup(null));
        assertFalse(a.createGroup(" \t"));
        // Surrounding whitespace is trimmed: " Alfa " is stored as Alfa, so the next call with
        // Alfa is refused as a taken name.
        assertTrue(a.createGroup(" Alfa "));
        assertFalse(a.createGroup("Alfa"));
        // Principal exists from construction and counts as taken.
        assertFalse(a.createGroup("Principal"));
        assertEquals(List.of("Principal", "Alfa"), names(a));
        assertEquals("Alfa", a.getGroup("Alfa").getName());
        assertEquals("Principal", a.getActiveGroupName(), "creating does not change the active group");
    }

    @Test
    void removeKeepsPrincipalAndMovesTheActiveGroupOnlyWhenItGoes() {
        ArmyData a = new ArmyData();
        a.createGroup("A");
        a.createGroup("B");
        assertFalse(a.removeGroup("Principal"));
        assertFalse(a.removeGroup("Z"));
        a.setActiveGroup("B");
        // Removing A while B is active leaves B active; removing the active B itself falls back to
        // Principal.
        assertTrue(a.removeGroup("A"));
        assertEquals("B", a.getActiveGroupName());
        assertTrue(a.removeGroup("B"));
        assertEquals("Principal", a.getActiveGroup().getName());
        assertEquals(List.of("Principal"), names(a));
    }

    @Test
    void renameKeepsTheOrderAndTheActiveGroupFollows() {
        ArmyData a = new ArmyData();
        a.createGroup("A");
        a.createGroup("B");
        a.setActiveGroup("A");
        assertFalse(a.renameGroup("Principal", "X"));
        assertFalse(a.renameGroup("A", " "));
        assertFalse(a.renameGroup("A", "B"));
        assertFalse(a.renameGroup("A", "Principal"));
        assertFalse(a.renameGroup("Z", "Y"));
        // Renaming a group to its own name succeeds instead of being refused as a clash with
        // itself.
        assertTrue(a.renameGroup("A", "A"));
        assertTrue(a.renameGroup("A", " C "));
        // C keeps A's place in the order instead of moving to the end.
        assertEquals(List.of("Principal", "C", "B"), names(a));
        assertEquals("C", a.getActiveGroup().getName());
        assertTrue(a.renameGroup("B", "D"));
        assertEquals("C", a.getActiveGroupName(), "renaming another group leaves the active one");
        assertEquals(List.of("Principal", "C", "D"), names(a));
    }

    @Test
    void loadFallsBackToTheFirstGroupOrARecreatedPrincipal() {
        CompoundTag tag = new CompoundTag();
        ListTag groups = new ListTag();
        groups.add(new ArmyGroup("A").save());
        groups.add(new ArmyGroup("B").save());
        // Only Groups is set, with no ActiveGroup entry, so load makes the first saved group, A,
        // active; an unknown name falls back the same way.
        tag.m_128365_("Groups", groups);
        assertEquals("A", ArmyData.load(tag).getActiveGroup().getName(), "missing ActiveGroup");
        tag.m_128359_("ActiveGroup", "Gone");
        assertEquals("A", ArmyData.load(tag).getActiveGroup().getName(), "unknown ActiveGroup");
        tag.m_128359_("ActiveGroup", "B");
        assertEquals(List.of("A", "B"), names(ArmyData.load(tag)));
        assertEquals("B", ArmyData.load(tag).getActiveGroupName());

        // With no Groups at all, load recreates Principal and makes it the active group.
        ArmyData empty = ArmyData.load(new CompoundTag());
        assertEquals(List.of("Principal"), names(empty));
        assertEquals("Principal", empty.getActiveGroup().getName());
    }
}
