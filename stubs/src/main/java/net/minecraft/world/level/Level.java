// Stand-in for Minecraft's net.minecraft.world.level.Level, for this mod (not the game).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.createRegistryKey(new ResourceLocation("dimension"));
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(DIMENSION, new ResourceLocation("overworld"));

    public final boolean f_46443_;
    public long gameTime;
    private final RandomSource random = RandomSource.create();

    protected Level(boolean clientSide) { f_46443_ = clientSide; }

    public abstract Iterable<Entity> entities();

    public long m_46467_() { return gameTime; }
    public ResourceKey<Level> m_46472_() { return OVERWORLD; }
    public RandomSource m_213780_() { return random; }
    public boolean m_7967_(Entity entity) { return false; }

    public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities()) {
            if (cls.isInstance(e) && box.intersects(e.m_20191_()) && filter.test(cls.cast(e))) found.add(cls.cast(e));
        }
        return found;
    }
}
