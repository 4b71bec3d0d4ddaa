// Stand-in for Minecraft's net.minecraft.world.entity.boss.enderdragon.EnderDragon, for this mod (not the game).
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EnderDragon extends Mob implements Enemy {
    public EnderDragon(EntityType<?> type, Level level) { super(type, level); }
}
