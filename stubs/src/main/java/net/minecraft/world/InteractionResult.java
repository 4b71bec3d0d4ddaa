// Stand-in for Minecraft's net.minecraft.world.InteractionResult, for this mod (not the game).
package net.minecraft.world;

public enum InteractionResult { SUCCESS, CONSUME, PASS }
