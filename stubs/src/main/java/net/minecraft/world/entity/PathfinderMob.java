// Stand-in for Minecraft's net.minecraft.world.entity.PathfinderMob, for this mod (not the game).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class PathfinderMob extends Mob {
    public PathfinderMob(EntityType<?> type, Level level) { super(type, level); }
}
