package com.elrabex.client;

import com.elrabex.gui.screen.MestreConfigScreen;
import com.elrabex.gui.screen.MestreScreen;
import com.elrabex.registry.ModMenus;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Preparacao do cliente: liga a tela do exercito ao seu menu. Tambem abre a tela de
 * configuracao para o cajado, que nao pode tocar em classes do cliente.
 */
@Mod.EventBusSubscriber(modid = "elrabex", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // MenuScreens is not thread-safe, so the registration runs as queued main-thread work.
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenus.MESTRE_MENU.get(), MestreScreen::new));
    }

    /** Abre a tela de configuracao; fechar volta ao jogo (sem tela pai). */
    public static void openConfigScreen() {
        Minecraft.m_91087_().m_91152_(new MestreConfigScreen(null));
    }
}
