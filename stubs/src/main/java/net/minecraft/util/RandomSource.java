// Stand-in for Minecraft's net.minecraft.util.RandomSource, for this mod (not the game).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    double m_188500_();

    static RandomSource create() { return new Random()::nextDouble; }
}
