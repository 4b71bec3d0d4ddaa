// Stand-in for Minecraft's net.minecraft.core.Registry, for this mod (not the game).
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final ResourceLocation defaultId; // a defaulted registry's get gives this entry for an unknown id

    public Registry(ResourceKey<? extends Registry<T>> key) { this(key, null); }
    public Registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultId) { this.key = key; this.defaultId = defaultId; }

    public T register(ResourceLocation id, T value) {
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    public T m_7745_(ResourceLocation id) { return byId.getOrDefault(id, byId.get(defaultId)); }
    public Optional<T> m_6612_(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
    /**
     * An unregistered value gives null even in a defaulted registry, unlike Minecraft, which gives
     * the default id.
     */
    public ResourceLocation m_7981_(T value) { return byValue.get(value); }
    public Set<ResourceLocation> keySet() { return byId.keySet(); }
    public ResourceKey<? extends Registry<T>> key() { return key; }
}
