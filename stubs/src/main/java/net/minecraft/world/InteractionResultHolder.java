// Stand-in for Minecraft's net.minecraft.world.InteractionResultHolder, for this mod (not the game).
package net.minecraft.world;

import static net.minecraft.world.InteractionResult.*;

public record InteractionResultHolder<T>(InteractionResult m_19089_, T m_19095_) {
    public static <T> InteractionResultHolder<T> m_19090_(T o) { return new InteractionResultHolder<>(SUCCESS, o); }
    public static <T> InteractionResultHolder<T> m_19098_(T o) { return new InteractionResultHolder<>(PASS, o); }
    public static <T> InteractionResultHolder<T> m_19096_(T o) { return new InteractionResultHolder<>(CONSUME, o); }
    public static <T> InteractionResultHolder<T> m_19100_(T o) { return new InteractionResultHolder<>(FAIL, o); }
    public static <T> InteractionResultHolder<T> m_19092_(T o, boolean clientSide) { return clientSide ? m_19090_(o) : m_19096_(o); }
}
