/*
 * Draws a button as a framed box holding an item icon and, when the message is non-empty, the
 * message text beside it; the frame lightens under the mouse, and when f_93623_ is false the frame
 * and fill darken and the text turns grey.
 */
package com.elrabex.gui.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * A button that draws an item icon, then its message when it has one.
 */
public class IconButton extends Button {

    private final ItemStack icon;

    public IconButton(int x, int y, int width, int height, Component message, ItemStack icon, Button.OnPress onPress) {
        super(x, y, width, height, message, onPress, Button.f_252438_);
        this.icon = icon;
    }

    @Override
    public void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        int x = m_252754_();
        int y = m_252907_();
        // Hover is worked out here from the given mouse position, with the right and bottom edges
        // excluded, so a point at x + width counts as outside.
        boolean hovered = mouseX >= x && mouseX < x + f_93618_ && mouseY >= y && mouseY < y + f_93619_;
        int border = !f_93623_ ? 0xFF1A2633 : hovered ? 0xFF7FE0FF : 0xFF2F5C7A;
        // The first rectangle is the frame; the second is inset by one pixel on each side, so a
        // one-pixel border stays visible around the fill.
        g.m_280509_(x, y, x + f_93618_, y + f_93619_, border);
        g.m_280509_(x + 1, y + 1, x + f_93618_ - 1, y + f_93619_ - 1, f_93623_ ? 0xFF14212F : 0xFF0C1420);

        boolean hasText = !m_6035_().getString().isEmpty();
        // Without a message the icon is centred; with one it sits at the left edge.
        int iconX = hasText ? x + 2 : x + (f_93618_ - 16) / 2;
        // The icon is 16 pixels square, so (height - 16) / 2 centres it vertically; a height of 20
        // puts it at y + 2.
        g.m_280480_(icon, iconX, y + (f_93619_ - 16) / 2);
        if (hasText) {
            Font font = Minecraft.m_91087_().f_91062_;
            // The text starts at x + 22, past the 16-pixel icon drawn from x + 2, and (height - 8)
            // / 2 centres an 8-pixel line.
            g.m_280430_(font, m_6035_(), x + 22, y + (f_93619_ - 8) / 2, f_93623_ ? 0xFFFFFF : 0x777777);
        }
    }
}
