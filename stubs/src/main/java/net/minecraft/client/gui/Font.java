// Stand-in for Minecraft's net.minecraft.client.gui.Font, for this mod (not the game).
package net.minecraft.client.gui;

/** Every character is 6 px wide. */
public class Font {
    private static final int CHAR_WIDTH = 6;

    public int m_92895_(String text) { return text == null ? 0 : text.length() * CHAR_WIDTH; }

    public String m_92834_(String text, int maxWidth) {
        int n = Math.max(0, Math.min(text.length(), maxWidth / CHAR_WIDTH));
        return text.substring(0, n);
    }
}
