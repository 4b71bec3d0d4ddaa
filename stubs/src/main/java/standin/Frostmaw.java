// Stand-in replacement of the Mowzie's Mobs boss mowziesmobs:frostmaw, for this mod (not the game).
package standin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class Frostmaw extends PathfinderMob {
    private boolean active;

    public Frostmaw(EntityType<?> type, Level level) { super(type, level); }

    public void setActive(boolean active) { this.active = active; }
    public boolean isActive() { return active; }
}
