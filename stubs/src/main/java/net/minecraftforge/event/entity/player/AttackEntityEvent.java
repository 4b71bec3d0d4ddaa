// Stand-in for Forge's net.minecraftforge.event.entity.player.AttackEntityEvent, for this mod (not the game).
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class AttackEntityEvent extends PlayerEvent {
    private final Entity target;

    public AttackEntityEvent(Player player, Entity target) {
        super(player);
        this.target = target;
    }

    @Override
    public boolean isCancelable() { return true; }

    public Entity getTarget() { return target; }
}
