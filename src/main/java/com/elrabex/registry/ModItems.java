/*
 * Declares the mod's three items in a deferred register under the elrabex namespace. Only the
 * master staff has its own item class.
 */
package com.elrabex.registry;

import com.elrabex.item.MasterStaffItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, "elrabex");

    /**
     * The RegistryObject holds nothing until registration runs, so get() is only valid afterwards.
     */
    public static final RegistryObject<Item> MASTER_STAFF =
        ITEMS.register("master_staff", () -> new MasterStaffItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> JOIA_MESTRA =
        ITEMS.register("joia_mestra", () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CETRO =
        ITEMS.register("cetro", () -> new Item(new Item.Properties()));

    public static void register(IEventBus eventBus) {
        // Call once with the mod event bus, before anything uses these entries.
        ITEMS.register(eventBus);
    }
}
