// Stand-in for Forge's net.minecraftforge.registries.RegistryObject, for this mod (not the game).
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) { this.id = id; }

    @SuppressWarnings("unchecked")
    void bind(Object value) { this.value = (T) value; }

    @Override
    public T get() {
        // This stub throws IllegalStateException where Forge's get throws NullPointerException.
        if (value == null) throw new IllegalStateException("Registry Object not present: " + id);
        return value;
    }

    public ResourceLocation getId() { return id; }
}
