/*
 * Registers the mod's one creative tab under the elrabex namespace, with the master staff as its
 * icon and the three mod items as its contents.
 */
package com.elrabex.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
        DeferredRegister.create(Registries.f_279569_, "elrabex");

    public static final RegistryObject<CreativeModeTab> MESTRE_MANDOU_TAB =
        CREATIVE_TABS.register("mestre_mandou_tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("creativetab.elrabex"))
            .m_257737_(() -> new ItemStack(ModItems.MASTER_STAFF.get()))
            .m_257501_((parameters, output) -> {
                // Items appear in this order. Each get() runs only when the tab is filled, after
                // the items are registered.
                output.m_246326_(ModItems.CETRO.get());
                output.m_246326_(ModItems.JOIA_MESTRA.get());
                output.m_246326_(ModItems.MASTER_STAFF.get());
            })
            .m_257652_());

    public static void register(IEventBus eventBus) {
        // Must be called with the mod event bus for the tab to be registered.
        CREATIVE_TABS.register(eventBus);
    }
}
