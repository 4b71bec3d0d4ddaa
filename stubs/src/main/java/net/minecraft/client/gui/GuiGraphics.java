// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics, for this mod (not the game).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** Draws nothing; keeps each drawn text as "x,y text" (translation applied). */
public class GuiGraphics {
    public final List<String> texts = new ArrayList<>();
    private int dx, dy;

    public void translate(int dx, int dy) {
        this.dx += dx;
        this.dy += dy;
    }

    /**
     * Fill and item rendering do nothing here, whereas the game paints the rectangle or the item.
     */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {}

    public void m_280480_(ItemStack stack, int x, int y) {}

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        if (text != null && !text.isEmpty()) texts.add((x + dx) + "," + (y + dy) + " " + text);
        return x + font.m_92895_(text);
    }

    public int m_280430_(Font font, Component text, int x, int y, int color) {
        return m_280056_(font, text.getString(), x, y, color, true);
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        String s = text.getString();
        m_280056_(font, s, x - font.m_92895_(s) / 2, y, color, true);
    }
}
