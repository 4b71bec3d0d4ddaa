// Stand-in for Minecraft's net.minecraft.world.entity.monster.Monster, for this mod (not the game).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Monster extends PathfinderMob implements Enemy {
    public Monster(EntityType<?> type, Level level) { super(type, level); }
}
