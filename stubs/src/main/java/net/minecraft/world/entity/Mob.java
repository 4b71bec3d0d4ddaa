// Stand-in for Minecraft's net.minecraft.world.entity.Mob, for this mod (not the game).
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

public class Mob extends LivingEntity {
    private LivingEntity target;
    /**
     * This navigation only remembers its goal entity and never moves the mob.
     */
    private final PathNavigation navigation = new PathNavigation();

    public Mob(EntityType<?> type, Level level) { super(type, level); }

    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity newTarget) {
        LivingChangeTargetEvent event = new LivingChangeTargetEvent(this, newTarget);
        if (!MinecraftForge.EVENT_BUS.post(event)) target = event.getNewTarget();
    }
    public PathNavigation m_21573_() { return navigation; }
}
