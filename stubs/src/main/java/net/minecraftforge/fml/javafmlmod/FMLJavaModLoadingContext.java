// Stand-in for Forge's net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext, for this mod (not the game).
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final String modId;
    private final IEventBus modBus;

    private FMLJavaModLoadingContext(String modId, IEventBus modBus) {
        this.modId = modId;
        this.modBus = modBus;
    }

    /** Makes this mod's context current (the loader calls it before constructing the @Mod class). */
    public static void begin(String modId, IEventBus modBus) {
        current = new FMLJavaModLoadingContext(modId, modBus);
    }

    public static FMLJavaModLoadingContext get() {
        if (current == null) throw new IllegalStateException("No mod is loading");
        return current;
    }

    public IEventBus getModEventBus() { return modBus; }

    public String modId() { return modId; }
}
