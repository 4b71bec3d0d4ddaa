// Stand-in for Minecraft's net.minecraft.core.registries.BuiltInRegistries, for this mod (not the game).
package net.minecraft.core.registries;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.*;

/**
 * Holds only these four registries, whereas Minecraft's BuiltInRegistries holds every built-in
 * registry of the game.
 */
public final class BuiltInRegistries {
    public static final Registry<EntityType<?>> f_256780_ = new Registry<>(Registries.ENTITY_TYPE, new ResourceLocation("pig"));
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<MenuType<?>> MENU = new Registry<>(Registries.MENU);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.f_279569_);
    private static final List<Registry<?>> ALL = List.of(f_256780_, ITEM, MENU, CREATIVE_MODE_TAB);

    static { // EntityType registers its constants here
        try {
            Class.forName("net.minecraft.world.entity.EntityType");
        } catch (ClassNotFoundException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        for (Registry<?> r : ALL) if (r.key().equals(key)) return (Registry<T>) r;
        throw new IllegalArgumentException("No registry " + key.location());
    }
}
