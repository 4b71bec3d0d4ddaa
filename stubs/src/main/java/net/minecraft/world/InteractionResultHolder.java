// Stand-in for Minecraft's net.minecraft.world.InteractionResultHolder, for this mod (not the game).
package net.minecraft.world;

import static net.minecraft.world.InteractionResult.*;

public record InteractionResultHolder<T>(InteractionResult m_19089_, T m_19095_) {
    public static <T> InteractionResultHolder<T> m_19098_(T o) { return new InteractionResultHolder<>(PASS, o); }
    public static <T> InteractionResultHolder<T> m_19092_(T o, boolean clientSide) { return new InteractionResultHolder<>(clientSide ? SUCCESS : CONSUME, o); }
}
