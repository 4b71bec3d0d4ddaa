// Stand-in for Minecraft's net.minecraft.world.entity.animal.Animal, for this mod (not the game).
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Animal extends PathfinderMob {
    public Animal(EntityType<?> type, Level level) { super(type, level); }
}
