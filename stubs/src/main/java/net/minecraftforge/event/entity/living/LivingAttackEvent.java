// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingAttackEvent, for this mod (not the game).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * Forge's event also carries the damage amount; this stub does not.
 */
public class LivingAttackEvent extends LivingEvent {
    private final DamageSource source;

    public LivingAttackEvent(LivingEntity entity, DamageSource source) {
        super(entity);
        this.source = source;
    }

    @Override
    public boolean isCancelable() { return true; }

    public DamageSource getSource() { return source; }
}
