// Stand-in for Minecraft's net.minecraft.core.particles.DustParticleOptions, for this mod (not the game).
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions implements ParticleOptions {
    private final Vector3f color;

    public DustParticleOptions(Vector3f color, float scale) { this.color = color; }

    public Vector3f getColor() { return color; }
}
