// Stand-in for Minecraft's net.minecraft.world.InteractionHand, for this mod (not the game).
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
