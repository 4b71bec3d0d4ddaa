// Stand-in for Minecraft's net.minecraft.network.chat.CommonComponents, for this mod (not the game).
package net.minecraft.network.chat;

public final class CommonComponents {
    public static final Component f_130653_ = Component.m_237115_("options.on");
    public static final Component f_130654_ = Component.m_237115_("options.off");
    public static final Component f_130655_ = Component.m_237115_("gui.done");
    public static final Component f_130656_ = Component.m_237115_("gui.cancel");
}
