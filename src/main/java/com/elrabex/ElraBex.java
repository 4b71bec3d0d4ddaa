/*
 * Serves as the Forge mod entry point: on construction it takes the mod event bus, hands it to the
 * item, menu and creative-tab registries, registers the common config spec, sets up networking,
 * then logs startup.
 */
package com.elrabex;

import com.elrabex.config.MestreConfig;
import com.elrabex.network.ModNetwork;
import com.elrabex.registry.ModCreativeTabs;
import com.elrabex.registry.ModItems;
import com.elrabex.registry.ModMenus;
import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * Ponto de entrada do mod: registra itens, menus, abas criativas, configuracao e rede.
 */
@Mod(ElraBex.MOD_ID)
public final class ElraBex {
    public static final String MOD_ID = "elrabex";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ElraBex() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modBus);
        ModMenus.register(modBus);
        ModCreativeTabs.register(modBus);

        // A COMMON config is loaded on both client and server, so the particle settings are read
        // on either side.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MestreConfig.SPEC);
        ModNetwork.register();

        LOGGER.info("Mestre Mandou iniciado.");
    }
}
