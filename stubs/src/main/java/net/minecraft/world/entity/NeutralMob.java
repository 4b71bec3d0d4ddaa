// Stand-in for Minecraft's net.minecraft.world.entity.NeutralMob, for this mod (not the game).
package net.minecraft.world.entity;

import java.util.UUID;

public interface NeutralMob {
    UUID m_6120_();
    void m_6925_(UUID target);
    default void m_21662_() { m_6925_(null); }
}
