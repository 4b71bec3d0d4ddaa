// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel, for this mod (not the game).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import org.joml.Vector3f;

public class ServerLevel extends Level {
    public final Map<String, Integer> particlesSent = new LinkedHashMap<>();
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final List<Entity> entities = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
        dataStorage = new DimensionDataStorage(server.gameDir.resolve("world").resolve("data"));
    }

    public MinecraftServer m_7654_() { return server; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    @Override public Iterable<Entity> entities() { return entities; }

    /**
     * Always returns true and posts no join event, while the game can refuse an entity whose UUID
     * is already present or whose EntityJoinLevelEvent is cancelled.
     */
    @Override public boolean m_7967_(Entity entity) {
        entity.setLevel(this);
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    public Entity m_8791_(UUID uuid) {
        for (Entity e : entities) if (e.m_20148_().equals(uuid)) return e;
        return null;
    }

    public Entity getEntity(int id) {
        for (Entity e : entities) if (e.getId() == id) return e;
        return null;
    }

    /**
     * Sends no packet: it tallies count under the particle class or dust colour and returns count,
     * where the game returns how many players it was sent to.
     */
    public int m_8767_(ParticleOptions options, double x, double y, double z, int count,
                       double dx, double dy, double dz, double speed) {
        String key = options.getClass().getSimpleName();
        if (options instanceof DustParticleOptions dust) {
            Vector3f c = dust.getColor();
            key = String.format("dust #%02X%02X%02X", Math.round(c.x * 255), Math.round(c.y * 255), Math.round(c.z * 255));
        }
        particlesSent.merge(key, count, Integer::sum);
        return count;
    }

    public void tick() {
        var bus = MinecraftForge.EVENT_BUS;
        bus.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        for (Entity e : new ArrayList<>(entities)) {
            if (e instanceof LivingEntity living && !e.isRemoved()) {
                living.f_19797_++;
                bus.post(new LivingEvent.LivingTickEvent(living));
            }
        }
        bus.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }
}
