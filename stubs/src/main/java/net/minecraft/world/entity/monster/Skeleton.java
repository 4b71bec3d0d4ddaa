// Stand-in for Minecraft's net.minecraft.world.entity.monster.Skeleton, for this mod (not the game).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Skeleton extends Monster {
    public Skeleton(EntityType<?> type, Level level) { super(type, level); }
}
