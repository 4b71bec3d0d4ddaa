// Stand-in for Minecraft's net.minecraft.core.Registry, for this mod (not the game).
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public T register(ResourceLocation id, T value) {
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    public T m_7745_(ResourceLocation id) { return byId.get(id); }
    public ResourceLocation m_7981_(T value) { return byValue.get(value); }
    public Set<ResourceLocation> keySet() { return byId.keySet(); }
    public ResourceKey<? extends Registry<T>> key() { return key; }
}
