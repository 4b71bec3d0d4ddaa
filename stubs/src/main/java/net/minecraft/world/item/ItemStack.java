// Stand-in for Minecraft's net.minecraft.world.item.ItemStack, for this mod (not the game).
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

/**
 * Unlike Minecraft's ItemStack, this stub holds no count.
 */
public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.AIR);
    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) { this.item = item; }

    public Item m_41720_() { return item; }
    public boolean m_150930_(Item other) { return item == other; }
    public Component getHoverName() { return item.getDescription(); }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }
}
