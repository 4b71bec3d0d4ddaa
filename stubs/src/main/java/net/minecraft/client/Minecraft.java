// Stand-in for Minecraft's net.minecraft.client.Minecraft, for this mod (not the game).
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();

    public static Minecraft m_91087_() { return INSTANCE; }

    public void m_91152_(Screen screen) {
        Screen old = f_91080_;
        if (old != null) old.m_7861_();
        f_91080_ = screen;
        // The screen is sized a fixed 960x540 here, whereas the game passes the window's scaled
        // size.
        if (screen != null) screen.m_6575_(this, 960, 540);
    }
}
