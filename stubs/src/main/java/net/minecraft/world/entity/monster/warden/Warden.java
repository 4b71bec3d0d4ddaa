// Stand-in for Minecraft's net.minecraft.world.entity.monster.warden.Warden, for this mod (not the game).
package net.minecraft.world.entity.monster.warden;

import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Warden extends Monster {
    public Warden(EntityType<?> type, Level level) { super(type, level); }
}
