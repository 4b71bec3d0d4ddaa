/*
 * Drives the staff hotkeys through the console. It captures a cow, summons it with spawn_all,
 * presses each stance key and checks both the chat line and the entity's stance tag, then cycles
 * groups in both directions and stores everything. Finally it confirms that no key acts when
 * either side lacks the staff or when a screen is open.
 */
package com.elrabex.client;

import com.elrabex.ConsolePlay;
import static org.junit.jupiter.api.Assertions.*;

import com.elrabex.data.ArmyData;
import com.elrabex.event.GuardAIEvents;
import com.elrabex.gui.screen.MestreConfigScreen;
import com.elrabex.registry.ModItems;
import com.elrabex.repository.ArmyRepository;
import com.elrabex.troop.Troop;
import java.util.List;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Console;

class ClientKeyEventsTest {
    @Test
    void hotkeysActWithTheStaffAndSendNothingWithoutItOrUnderAScreen() throws Exception {
        Console c = ConsolePlay.start();
        List<String> chat = c.player.chat;
        c.run("hold elrabex:master_staff");
        c.run("hit " + ConsolePlay.spawn(c, "cow"));
        c.run("hold elrabex:cetro");
        // With the cetro in the main hand and the staff in the off hand, the keys still act.
        c.run("hold elrabex:master_staff off");
        c.run("key spawn_all");
        assertEquals("Summoned 1 troops.", chat.get(chat.size() - 1));
        ArmyData army = ArmyRepository.getArmy(Console.PLAYER_ID);
        Troop troop = army.getActiveGroup().getTroop(0);
        Entity entity = c.server.m_129783_().m_8791_(troop.getEntityUUID());
        // Each stance key reports on the active group and writes the upper-case stance name into
        // the entity's persistent data.
        for (String stance : new String[] {"Stay", "Attack", "Follow"}) {
            c.run("key " + stance.toLowerCase());
            assertEquals("Group Principal set to " + stance + ".", chat.get(chat.size() - 1));
            assertEquals(stance.toUpperCase(), entity.getPersistentData().m_128461_(GuardAIEvents.TAG_STANCE));
        }

        army.createGroup("A");
        army.createGroup("B");
        // Groups run Principal, A, B, so previous from Principal wraps to B, and next from B wraps
        // back to Principal.
        c.run("key previous_group");
        assertEquals("Active group: B", chat.get(chat.size() - 1));
        c.run("key next_group");
        assertEquals("Active group: Principal", chat.get(chat.size() - 1));
        assertEquals("Principal", army.getActiveGroupName());
        c.run("key store_all");
        assertEquals("Stored 1 troops.", chat.get(chat.size() - 1));
        // The stored entity has to be either dead or gone from the level.
        assertFalse(entity.m_6084_() && c.server.m_129783_().m_8791_(entity.m_20148_()) != null);

        // From here on no key press may add a chat line, change the active group or summon the
        // troop.
        int lines = chat.size();
        ItemStack staff = new ItemStack(ModItems.MASTER_STAFF.get());
        c.run("hold elrabex:cetro off");
        c.player.m_21008_(InteractionHand.OFF_HAND, staff); // the client holds no staff
        c.run("key next_group");
        c.run("hold elrabex:cetro off");
        c.mc.f_91074_.m_21008_(InteractionHand.OFF_HAND, staff); // the server holds none
        c.run("key next_group");
        c.run("hold elrabex:master_staff");
        // With the config screen open, keys are ignored even though the staff is in hand.
        c.mc.m_91152_(new MestreConfigScreen(null));
        c.run("key next_group");
        c.run("key spawn_all");
        assertEquals(lines, chat.size());
        assertEquals("Principal", army.getActiveGroupName());
        assertFalse(troop.isSpawned());
    }
}
