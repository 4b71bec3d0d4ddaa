/*
 * Registers the MestreMenu menu type under the elrabex namespace.
 */
package com.elrabex.registry;

import com.elrabex.menu.MestreMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenus {

    /**
     * Holds only static members and is not meant to be instantiated.
     */
    private ModMenus() {
    }

    public static final DeferredRegister<MenuType<?>> MENUS =
        DeferredRegister.create(ForgeRegistries.MENU_TYPES, "elrabex");

    /**
     * IForgeMenuType.create makes a type whose factory also receives the extra data buffer sent
     * when the menu opens, so MestreMenu needs a constructor that takes it.
     */
    public static final RegistryObject<MenuType<MestreMenu>> MESTRE_MENU =
        MENUS.register("mestre_menu", () -> IForgeMenuType.create(MestreMenu::new));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
