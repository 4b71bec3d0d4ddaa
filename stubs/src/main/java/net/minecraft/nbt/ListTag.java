// Stand-in for Minecraft's net.minecraft.nbt.ListTag, for this mod (not the game).
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
    private static final long serialVersionUID = 1L;
    private final ArrayList<Tag> items = new ArrayList<>();

    public byte getId() { return 9; }
    public Tag get(int i) { return items.get(i); }
    public Tag set(int i, Tag tag) { return items.set(i, tag); }
    /**
     * Takes mixed tag types, while Minecraft's list throws when a type differs from its elements.
     */
    public void add(int i, Tag tag) { items.add(i, tag); }
    public Tag remove(int i) { return items.remove(i); }
    public int size() { return items.size(); }

    public CompoundTag m_128728_(int i) {
        return i >= 0 && i < size() && items.get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        items.forEach(t -> copy.items.add(t.m_6426_()));
        return copy;
    }
}
