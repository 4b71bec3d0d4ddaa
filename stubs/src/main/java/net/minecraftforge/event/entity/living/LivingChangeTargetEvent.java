// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingChangeTargetEvent, for this mod (not the game).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

/**
 * Forge's event lets handlers replace the new target; here it is fixed.
 */
public class LivingChangeTargetEvent extends LivingEvent {
    private final LivingEntity newTarget;

    public LivingChangeTargetEvent(LivingEntity entity, LivingEntity newTarget) {
        super(entity);
        this.newTarget = newTarget;
    }

    @Override
    public boolean isCancelable() { return true; }

    public LivingEntity getNewTarget() { return newTarget; }
}
