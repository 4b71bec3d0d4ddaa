// Stand-in for Minecraft's net.minecraft.world.entity.monster.Enemy, for this mod (not the game).
package net.minecraft.world.entity.monster;

public interface Enemy {
}
