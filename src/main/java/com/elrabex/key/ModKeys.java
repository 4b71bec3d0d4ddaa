/*
 * Declares the staff's seven hotkey mappings under one shared category and registers each of them
 * when the client's key-mapping registration event fires on the mod bus. The mappings are public
 * static fields, so other client code can read their state. Registration only takes place on the
 * client side.
 */
package com.elrabex.key;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Teclas de atalho do cajado, lidas por ClientKeyEvents. Registradas so no cliente.
 */
@Mod.EventBusSubscriber(modid = "elrabex", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ModKeys {

    /**
     * Translation key for the heading under which all seven mappings are grouped in the controls
     * list.
     */
    private static final String CATEGORY = "key.categories.elrabex";

    // Default keys are GLFW key codes, which match the upper-case ASCII letters.
    public static final KeyMapping STAY = new KeyMapping("key.elrabex.stay", 86, CATEGORY);                     // V
    public static final KeyMapping FOLLOW = new KeyMapping("key.elrabex.follow", 66, CATEGORY);                 // B
    public static final KeyMapping ATTACK = new KeyMapping("key.elrabex.attack", 78, CATEGORY);                 // N
    public static final KeyMapping PREVIOUS_GROUP = new KeyMapping("key.elrabex.previous_group", 74, CATEGORY); // J
    public static final KeyMapping NEXT_GROUP = new KeyMapping("key.elrabex.next_group", 75, CATEGORY);         // K
    public static final KeyMapping SPAWN_ALL = new KeyMapping("key.elrabex.spawn_all", 85, CATEGORY);           // U
    public static final KeyMapping STORE_ALL = new KeyMapping("key.elrabex.store_all", 73, CATEGORY);           // I

    /**
     * The private constructor keeps the class uninstantiable, because it holds only constants and
     * the event handler.
     */
    private ModKeys() {
    }

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        // Only mappings registered here are known to the game, so a new field must also be added
        // to this list.
        event.register(STAY);
        event.register(FOLLOW);
        event.register(ATTACK);
        event.register(PREVIOUS_GROUP);
        event.register(NEXT_GROUP);
        event.register(SPAWN_ALL);
        event.register(STORE_ALL);
    }
}
