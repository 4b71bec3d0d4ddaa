// Stand-in for Minecraft's net.minecraft.world.entity.animal.Wolf, for this mod (not the game).
package net.minecraft.world.entity.animal;

import java.util.UUID;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.level.Level;

/**
 * Holds only an anger target, with no anger timer.
 */
public class Wolf extends Animal implements NeutralMob {
    private UUID angerTarget;

    public Wolf(EntityType<?> type, Level level) { super(type, level); }

    public UUID m_6120_() { return angerTarget; }
    public void m_6925_(UUID target) { angerTarget = target; }
}
