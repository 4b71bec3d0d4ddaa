/*
 * Plays the army screen end to end. open() starts a console game, captures mobs with the held
 * staff, cycles the staff into its group mode and opens MestreScreen. The tests read the screen's
 * text dump, which lists each widget with its position, size and label and each drawn text with
 * its position. They act through click and type commands, then check the chat lines each press
 * adds, the info column, and the entities in the world. The client carries its open screen across
 * tests, so close() presses esc after each one.
 */
package com.elrabex.gui.screen;

import com.elrabex.ConsolePlay;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

/** Jobs 4-6: the army screen, opened with the staff in GROUP mode and used by clicks and typing. */
class ArmyScreenTest {
    /**
     * Groups 1 to 4 are x, y, width and height and group 5 is the label; the optional "
     * [inactive]" suffix is matched separately, so labels compare without it.
     */
    private static final Pattern WIDGET = Pattern.compile("\\s*widget (\\d+),(\\d+) (\\d+)x(\\d+) (.*?)( \\[inactive])?");
    /**
     * Position in groups 1 and 2, the drawn text in group 3.
     */
    private static final Pattern TEXT = Pattern.compile("\\s*text (\\d+),(\\d+) (.*)");
    private Console c;

    @AfterEach
    void close() {
        if (c != null) c.run("esc"); // the client is one per JVM: leave no screen open for the next test
    }

    private void capture(String mob) {
        // ConsolePlay.spawn returns the new mob's id; hitting it with the staff captures it.
        c.run("hit " + ConsolePlay.spawn(c, mob));
    }

    private void open(String... mobs) throws Exception {
        c = ConsolePlay.start();
        c.run("hold elrabex:master_staff");
        for (String mob : mobs) capture(mob);
        // Two sneaking uses move the staff through Summon to Groups, the order MasterStaffItemTest
        // checks, and a plain use then opens the screen.
        c.run("use sneak");
        c.run("use sneak");
        assertTrue(c.run("use").contains("screen MestreScreen"));
    }

    /** Clicks the middle of the widget with this label (or "(tooltip)"); returns the chat lines it brought. */
    private List<String> press(String label) {
        for (String line : c.run("screen").split("\n")) {
            Matcher m = WIDGET.matcher(line);
            // Inactive widgets still match here and are clicked, which lets tests check that such
            // clicks send nothing.
            if (m.matches() && m.group(5).equals(label)) {
                // For example, a widget at 260,160 sized 100x20 is clicked at 310,170.
                return clickAt(Integer.parseInt(m.group(1)) + Integer.parseInt(m.group(3)) / 2,
                        Integer.parseInt(m.group(2)) + Integer.parseInt(m.group(4)) / 2);
            }
        }
        throw new AssertionError("no widget " + label);
    }

    private List<String> clickAt(int x, int y) {
        // Chat lines accumulate in a list on the player; the lines past the size noted before the
        // click are the ones this click added.
        int before = c.player.chat.size();
        c.run("click " + x + " " + y);
        // The subList is copied, so later chat does not change the returned list.
        return new ArrayList<>(c.player.chat.subList(before, c.player.chat.size()));
    }

    // Rows are 14 px high from y 166; the group list starts at x 260, the troop list at x 410.
    private void group(int row) { clickAt(330, 173 + 14 * row); }
    /**
     * For example, troop(1) clicks 480,187, the middle of the row spanning y 180 to 194.
     */
    private void troop(int row) { clickAt(480, 173 + 14 * row); }

    private void name(String text) {
        clickAt(330, 331); // the name box
        // The typed text goes into the box that the click just focused.
        c.run("type " + text);
    }

    /** The info column's texts (x 560..710, y 200..320), joined by spaces. */
    private String info() {
        StringBuilder s = new StringBuilder();
        for (String line : c.run("screen").split("\n")) {
            Matcher m = TEXT.matcher(line);
            int x, y;
            // The assignments in the condition run only when the earlier checks pass, so y is read
            // only for matching lines inside the x range.
            if (m.matches() && (x = Integer.parseInt(m.group(1))) >= 560 && x < 710
                    && (y = Integer.parseInt(m.group(2))) > 200 && y < 320) s.append(m.group(3)).append(' ');
        }
        return s.toString().trim();
    }

    private String entity(String type) {
        // An empty result means no entity of this type is in the world.
        return c.run("list").lines().filter(l -> l.contains(type)).reduce((a, b) -> a + "\n" + b).orElse("");
    }

    @Test
    void groupsAreCreatedSelectedRenamedAndDeletedByTheButtons() throws Exception {
        open("cow");
        assertEquals(List.of(), press("(Create group)"), "a blank name sends nothing");
        name("Scouts");
        assertEquals(List.of("Group Scouts created."), press("(Create group)"));
        String s = c.run("screen");
        // After creation, the new group appears on the next row, marked active with ">", and its
        // troop count is shown in parentheses.
        assertTrue(s.contains("text 263,169 Principal (1)") && s.contains("text 263,183 > Scouts (0)"), s);
        // Scouts is empty, so Principal's cow is not in the troop list.
        assertFalse(s.contains(" Cow\n"), s);

        // Clicking a group row selects it, and the troop list follows the selection.
        group(0);
        s = c.run("screen");
        assertTrue(s.contains("> Principal (1)") && s.contains("text 413,169 Cow"), s);
        group(1);
        s = c.run("screen");
        assertTrue(s.contains("> Scouts (0)") && !s.contains(" Cow\n"), s);

        name("Guards");
        assertEquals(List.of("Group renamed to Guards."), press("(Rename active group)"));
        assertTrue(c.run("screen").contains("text 263,183 > Guards (0)"), "renamed in place and still active");
        // Deleting the active group makes Principal active again, as the following checks show.
        assertEquals(List.of("Group Guards deleted."), press("(Delete active group)"));
        // Principal, active again, can be neither renamed nor deleted: inactive buttons, clicks send nothing.
        name("Other");
        s = c.run("screen");
        assertTrue(s.contains("> Principal (1)") && !s.contains("Guards"), s);
        assertTrue(s.contains("(Rename active group) [inactive]") && s.contains("(Delete active group) [inactive]"), s);
        assertEquals(List.of(), press("(Rename active group)"));
        assertEquals(List.of(), press("(Delete active group)"));
        assertTrue(c.run("screen").contains("> Principal (1)"));
    }

    @Test
    void groupAndAllAreSpawnedAndStoredWithBusyTroopsWarnedAfterTheCount() throws Exception {
        open("cow", "zombie"); // Principal: a cow and a zombie in taming
        name("B");
        press("(Create group)"); // B is now active
        // With the screen closed, the staff captures the pig into B, the active group; a plain use
        // then reopens the screen in group mode.
        c.run("esc");
        capture("pig");
        c.run("use");
        // Principal is selected again so that the group buttons act on it.
        group(0);

        List<String> chat = press("Summon group");
        // One line reports the count, then one warning follows per busy troop; the zombie still
        // taming is not counted.
        assertEquals(2, chat.size(), chat.toString());
        assertEquals("Summoned 1 troops from group Principal.", chat.get(0));
        assertTrue(chat.get(1).startsWith("Zombie is still being tamed ("), chat.get(1));
        // Only Principal's cow appears, carrying the owner tag; the pig in B stays stored.
        assertTrue(entity("minecraft:cow").contains("ElraBexOwner") && entity("minecraft:pig").isEmpty());

        chat = press("Summon all");
        assertEquals(2, chat.size(), chat.toString());
        assertEquals("Summoned 1 troops.", chat.get(0));
        assertTrue(chat.get(1).startsWith("Zombie is still being tamed ("), chat.get(1));
        assertFalse(entity("minecraft:pig").isEmpty());
        // Summon all brings out the pig, but the taming zombie is still not placed.
        assertTrue(entity("minecraft:zombie").isEmpty());

        // Store group takes only the selected group's troops and leaves the pig; Store all then
        // takes the pig too.
        assertEquals(List.of("Stored 1 troops from group Principal."), press("Store group"));
        assertTrue(entity("minecraft:cow").isEmpty() && !entity("minecraft:pig").isEmpty());
        assertEquals(List.of("Stored 1 troops."), press("Store all"));
        assertTrue(entity("minecraft:pig").isEmpty());
    }

    @Test
    void oneTroopIsShownSpawnedStanceSetStoredMovedAndReleased() throws Exception {
        open("cow", "zombie");
        name("B");
        press("(Create group)");
        name("C");
        press("(Create group)");
        group(0);

        troop(1);
        String s = c.run("screen");
        // While the zombie tames, the info column shows a countdown, and the summon and release
        // buttons are inactive.
        assertTrue(info().matches("Name: Zombie Health: 20/20 State: Taming Ready in: 00:[23]\\d Stance: Follow Summons: 0"), info());
        assertTrue(s.contains("(Summon troop) [inactive]") && s.contains("(Release troop) [inactive]"), s);

        troop(0);
        assertEquals("Name: Cow Health: 10/10 State: Stored Stance: Follow Summons: 0", info());
        // Summoning a single troop sends no chat; the info column shows the new state and a summon
        // count of 1.
        assertEquals(List.of(), press("(Summon troop)"));
        assertTrue(info().contains("State: Summoned Stance: Follow Summons: 1"), info());
        for (String stance : new String[] {"Stay", "Attack", "Follow"}) {
            press("(" + stance + ")");
            assertTrue(info().contains("Stance: " + stance), info());
            // Each stance button writes the upper-cased stance name into the spawned cow's
            // ElraBexStance data.
            assertTrue(entity("minecraft:cow").contains("ElraBexStance:\"" + stance.toUpperCase() + "\""), entity("minecraft:cow"));
        }
        assertEquals(List.of(), press("(Store troop)"));
        assertTrue(entity("minecraft:cow").isEmpty());
        assertTrue(info().contains("State: Stored"), info());

        press("<");
        assertTrue(c.run("screen").contains("(Move to C)"), "< wraps to the last group");
        press(">");
        press(">");
        // Moving the troop sends no chat; the cow leaves Principal for B and the troop selection
        // is cleared.
        assertEquals(List.of(), press("(Move to B)"));
        s = c.run("screen");
        assertTrue(s.contains("> Principal (1)") && s.contains("B (1)") && s.contains("Select a troop"), s);

        group(1);
        troop(0);
        // Releasing the troop empties B and leaves the cow standing in the world at 0 64 0,
        // without the owner tag.
        assertEquals(List.of("Troop released."), press("(Release troop)"));
        assertTrue(c.run("screen").contains("> B (0)"));
        assertTrue(entity("minecraft:cow").contains("at 0.0 64.0 0.0"), entity("minecraft:cow"));
        c.run("tp 100 64 0");
        c.run("tick 20");
        assertTrue(entity("minecraft:cow").contains("at 0.0 64.0 0.0"), "freed, it no longer follows: " + entity("minecraft:cow"));
        assertFalse(entity("minecraft:cow").contains("ElraBexOwner"), entity("minecraft:cow"));
    }
}
