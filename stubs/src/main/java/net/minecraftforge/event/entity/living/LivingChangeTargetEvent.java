// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingChangeTargetEvent, for this mod (not the game).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingChangeTargetEvent extends LivingEvent {
    private final LivingEntity originalTarget;
    private final LivingEntity newTarget;

    public LivingChangeTargetEvent(LivingEntity entity, LivingEntity originalTarget, LivingEntity newTarget) {
        super(entity);
        this.originalTarget = originalTarget;
        this.newTarget = newTarget;
    }

    @Override
    public boolean isCancelable() { return true; }

    public LivingEntity getOriginalTarget() { return originalTarget; }

    public LivingEntity getNewTarget() { return newTarget; }
}
