// Stand-in for Forge's net.minecraftforge.registries.RegisterEvent, for this mod (not the game).
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/** Posted once on the mod bus; every DeferredRegister fills its registry and RegistryObjects. */
public class RegisterEvent extends Event {
}
