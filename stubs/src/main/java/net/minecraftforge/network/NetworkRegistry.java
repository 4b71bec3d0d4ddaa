// Stand-in for Forge's net.minecraftforge.network.NetworkRegistry, for this mod (not the game).
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
            Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        // Version and accept checks are ignored here; Forge uses them to match channel versions.
        return new SimpleChannel(name);
    }
}
