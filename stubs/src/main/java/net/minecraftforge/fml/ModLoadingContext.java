// Stand-in for Forge's net.minecraftforge.fml.ModLoadingContext, for this mod (not the game).
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public final List<ModConfig> configs = new ArrayList<>();

    public static ModLoadingContext get() { return INSTANCE; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        // Stored only in this list, whereas Forge gives the config to the active mod container.
        configs.add(new ModConfig(type, spec, FMLJavaModLoadingContext.get().modId()));
    }
}
