// Stand-in for Minecraft's net.minecraft.world.entity.Entity, for this mod (not the game).
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Entity {
    private static int nextId = 1;
    private final int id = nextId++;
    private final EntityType<?> type;
    private Level level;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private boolean removed, shiftKeyDown;
    private CompoundTag persistentData = new CompoundTag();
    public int f_19797_;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public int getId() { return id; }
    public UUID m_20148_() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public Level m_9236_() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public EntityType<?> m_6095_() { return type; }
    public Component m_7755_() { return Component.m_237115_(type.getDescriptionId()); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
    public float m_20205_() { return type.width; }
    public float m_20206_() { return type.height; }
    public AABB m_20191_() {
        double r = type.width / 2.0;
        return new AABB(x - r, y, z - r, x + r, y + type.height, z + r);
    }
    public double m_20280_(Entity o) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }
    public boolean m_6084_() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void m_146870_() {
        removed = true;
        if (level instanceof ServerLevel s) s.removeEntity(this);
    }
    public boolean m_6047_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public CompoundTag getPersistentData() { return persistentData; }

    /**
     * Writes only UUID, Pos and ForgeData, with Pos as a compound of X, Y and Z, while the game
     * writes Pos as a list of three doubles, along with many more fields.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128362_("UUID", uuid);
        CompoundTag pos = new CompoundTag();
        pos.putDouble("X", x); pos.putDouble("Y", y); pos.putDouble("Z", z);
        tag.m_128365_("Pos", pos);
        tag.m_128365_("ForgeData", persistentData.m_6426_());
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        if (tag.m_128441_("Pos")) {
            CompoundTag pos = tag.m_128469_("Pos");
            m_6034_(pos.getDouble("X"), pos.getDouble("Y"), pos.getDouble("Z"));
        }
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData").m_6426_();
    }
}
