// Stand-in for Minecraft's net.minecraft.world.level.storage.DimensionDataStorage, for this mod (not the game).
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Path dir;
    private final Map<String, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path dir) { this.dir = dir; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> loader, Supplier<T> creator, String name) {
        T data = (T) cache.get(name);
        if (data != null) return data;
        Path file = dir.resolve(name + ".dat");
        if (Files.exists(file)) {
            // Files are read and written with Java object serialization, not the compressed NBT
            // that Minecraft's DimensionDataStorage uses, so data saved by the game cannot be read
            // here.
            try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
                data = loader.apply((CompoundTag) in.readObject());
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        } else {
            data = creator.get();
        }
        cache.put(name, data);
        return data;
    }

    public void save() {
        for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
            if (!entry.getValue().isDirty()) continue;
            try {
                Files.createDirectories(dir);
                try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(dir.resolve(entry.getKey() + ".dat")))) {
                    out.writeObject(entry.getValue().m_7176_(new CompoundTag()));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            entry.getValue().setDirty(false);
        }
    }
}
