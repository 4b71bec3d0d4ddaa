// Stand-in for Minecraft's net.minecraft.core.particles.ParticleOptions, for this mod (not the game).
package net.minecraft.core.particles;

public interface ParticleOptions {
}
