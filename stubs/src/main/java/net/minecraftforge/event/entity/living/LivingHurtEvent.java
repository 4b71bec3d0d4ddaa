// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingHurtEvent, for this mod (not the game).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class LivingHurtEvent extends LivingEvent {
    private final DamageSource source;
    /**
     * Forge's event lets handlers change the amount with setAmount; this stub keeps it fixed.
     */
    private final float amount;

    public LivingHurtEvent(LivingEntity entity, DamageSource source, float amount) {
        super(entity);
        this.source = source;
        this.amount = amount;
    }

    @Override
    public boolean isCancelable() { return true; }

    public DamageSource getSource() { return source; }

    public float getAmount() { return amount; }
}
