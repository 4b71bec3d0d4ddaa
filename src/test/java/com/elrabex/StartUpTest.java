/*
 * Checks that starting the console game registers the mod's content: three items and the menu
 * under their resource locations, a creative tab whose icon is the staff and which lists all three
 * items, the COMMON config file written into the config folder, and the number of messages on the
 * network channel.
 */
package com.elrabex;

import static org.junit.jupiter.api.Assertions.*;

import com.elrabex.config.MestreConfig;
import com.elrabex.item.MasterStaffItem;
import com.elrabex.network.ModNetwork;
import com.elrabex.registry.ModItems;
import com.elrabex.registry.ModMenus;
import java.nio.file.Files;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.Test;
import standin.Console;

class StartUpTest {
    @Test
    void startRegistersItemsMenuTabConfigAndMessages() throws Exception {
        Console c = ConsolePlay.start();
        // The staff is checked by its type, while the other entries are checked by identity
        // against their registry objects.
        assertInstanceOf(MasterStaffItem.class, BuiltInRegistries.ITEM.m_7745_(new ResourceLocation("elrabex:master_staff")));
        assertSame(ModItems.JOIA_MESTRA.get(), BuiltInRegistries.ITEM.m_7745_(new ResourceLocation("elrabex:joia_mestra")));
        assertSame(ModItems.CETRO.get(), BuiltInRegistries.ITEM.m_7745_(new ResourceLocation("elrabex:cetro")));
        assertSame(ModMenus.MESTRE_MENU.get(), BuiltInRegistries.MENU.m_7745_(new ResourceLocation("elrabex:mestre_menu")));
        // The trailing newline pins the end of the tab's line, so an extra item in the tab would
        // break the match.
        assertTrue(c.run("creative").contains("tab elrabex:mestre_mandou_tab: ElraBex, icon Master Staff,"
                + " items elrabex:cetro elrabex:joia_mestra elrabex:master_staff\n"));

        // Finds the config registered with MestreConfig's spec; orElseThrow fails the test when
        // none is registered.
        ModConfig config = ModLoadingContext.get().configs.stream()
                .filter(m -> m.getSpec() == MestreConfig.SPEC).findFirst().orElseThrow();
        assertEquals(ModConfig.Type.COMMON, config.getType());
        // Mods load once a JVM, in whichever test starts first: its game dir holds the config folder.
        assertTrue(Files.exists(Console.configDir.resolve(config.getFileName())));

        // Fourteen message types on the channel, so adding or removing a packet type changes this
        // number.
        assertEquals(14, ModNetwork.CHANNEL.messageCount());
    }
}
