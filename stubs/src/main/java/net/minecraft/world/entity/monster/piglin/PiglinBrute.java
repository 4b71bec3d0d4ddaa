// Stand-in for Minecraft's net.minecraft.world.entity.monster.piglin.PiglinBrute, for this mod (not the game).
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class PiglinBrute extends Monster {
    public PiglinBrute(EntityType<?> type, Level level) { super(type, level); }
}
