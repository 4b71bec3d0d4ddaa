// Stand-in for Minecraft's net.minecraft.world.item.ItemStack, for this mod (not the game).
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.AIR, 0);
    private final Item item;
    private final int count;
    private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    public Item m_41720_() { return item; }
    public boolean m_150930_(Item other) { return item == other; }
    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public CompoundTag getTag() { return tag; }
    public Component getHoverName() { return item.getDescription(); }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public String toString() { return isEmpty() ? "empty" : count + " " + item + (tag == null ? "" : " " + tag); }
}
