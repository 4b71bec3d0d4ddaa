// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag, for this mod (not the game).
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private static final long serialVersionUID = 1L;
    // Values: String, Integer, Long, Float, Double, Boolean, UUID or Tag.
    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    /**
     * Needs the exact stored class, so reading an int from a long or boolean gives the default,
     * while Minecraft converts any numeric tag.
     */
    private <T> T get(String key, Class<T> type, T def) {
        Object v = values.get(key);
        return type.isInstance(v) ? type.cast(v) : def;
    }

    public byte getId() { return 10; }
    public Set<String> getAllKeys() { return values.keySet(); }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    public void m_128473_(String key) { values.remove(key); }
    public Tag m_128365_(String key, Tag tag) { values.put(key, tag); return tag; }
    public void m_128359_(String key, String v) { values.put(key, v); }
    public String m_128461_(String key) { return get(key, String.class, ""); }
    public void m_128379_(String key, boolean v) { values.put(key, v); }
    public boolean m_128471_(String key) { return get(key, Boolean.class, false); }
    public void m_128350_(String key, float v) { values.put(key, v); }
    public float m_128457_(String key) { return get(key, Float.class, 0f); }
    public void putDouble(String key, double v) { values.put(key, v); }
    public double getDouble(String key) { return get(key, Double.class, 0d); }
    public void m_128356_(String key, long v) { values.put(key, v); }
    public long m_128454_(String key) { return get(key, Long.class, 0L); }
    public void m_128405_(String key, int v) { values.put(key, v); }
    public int m_128451_(String key) { return get(key, Integer.class, 0); }
    public void m_128362_(String key, UUID v) { values.put(key, v); }
    /**
     * A missing key gives new UUID(0, 0), while Minecraft's getter throws.
     */
    public UUID m_128342_(String key) { return get(key, UUID.class, new UUID(0L, 0L)); }
    public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }
    public CompoundTag m_128469_(String key) { return get(key, CompoundTag.class, new CompoundTag()); }

    public ListTag m_128437_(String key, int type) {
        ListTag list = get(key, ListTag.class, null);
        return list != null && (list.isEmpty() || list.get(0).getId() == type) ? list : new ListTag();
    }

    public CompoundTag m_128391_(CompoundTag other) {
        other.values.forEach((k, v) -> {
            if (v instanceof CompoundTag c && values.get(k) instanceof CompoundTag mine) mine.m_128391_(c);
            else values.put(k, v instanceof Tag t ? t.m_6426_() : v);
        });
        return this;
    }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.m_6426_() : v));
        return copy;
    }

    /**
     * Prints without escapes or type suffixes, unlike Minecraft's SNBT, which writes 5L or 1.0f.
     */
    public String toString() {
        StringJoiner j = new StringJoiner(",", "{", "}");
        values.forEach((k, v) -> j.add(k + ":" + (v instanceof String ? "\"" + v + "\"" : v)));
        return j.toString();
    }
}
