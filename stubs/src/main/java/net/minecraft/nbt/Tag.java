// Stand-in for Minecraft's net.minecraft.nbt.Tag, for this mod (not the game).
package net.minecraft.nbt;

public interface Tag extends java.io.Serializable {
    Tag m_6426_();

    byte getId();
}
