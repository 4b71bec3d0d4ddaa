/*
 * Checks the master staff's mode cycle through the console. Each sneaking use advances the mode
 * and announces it in chat, and a plain use acts on the current mode. The asserts fix the order
 * Summon, Groups, Settings, Capture, and each opened screen is closed with esc before the next
 * step.
 */
package com.elrabex.item;

import com.elrabex.ConsolePlay;
import static org.junit.jupiter.api.Assertions.*;

import com.elrabex.gui.screen.MestreConfigScreen;
import com.elrabex.gui.screen.MestreScreen;
import java.util.List;
import org.junit.jupiter.api.Test;
import standin.Console;

class MasterStaffItemTest {
    @Test
    void sneakUseCyclesModesAndUseActsOnTheMode() throws Exception {
        Console c = ConsolePlay.start();
        List<String> chat = c.player.chat;
        c.run("hold elrabex:master_staff");
        c.run("use sneak");
        assertEquals("Staff mode: Summon", chat.get(chat.size() - 1));
        c.run("use");
        assertEquals("Summoning with the staff is not available yet. Use the army screen or the hotkeys.", chat.get(chat.size() - 1));

        c.run("use sneak");
        assertEquals("Staff mode: Groups", chat.get(chat.size() - 1));
        c.run("use");
        assertInstanceOf(MestreScreen.class, c.mc.f_91080_);
        c.run("esc");

        c.run("use sneak");
        assertEquals("Staff mode: Settings", chat.get(chat.size() - 1));
        c.run("use");
        assertInstanceOf(MestreConfigScreen.class, c.mc.f_91080_);
        c.run("esc");

        c.run("use sneak");
        assertEquals("Staff mode: Capture", chat.get(chat.size() - 1));
        // In Capture mode, a use with no target adds no chat line and opens no screen.
        int lines = chat.size();
        c.run("use");
        assertEquals(lines, chat.size());
        assertNull(c.mc.f_91080_);
    }
}
