// Stand-in for Minecraft's net.minecraft.client.gui.components.EditBox, for this mod (not the game).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** One line of text: typed characters are appended, backspace (259) removes the last one. */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private Component hint;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) value = value.substring(0, maxLength);
    }

    public void m_257771_(Component hint) { this.hint = hint; }
    public String m_94155_() { return value; }

    public void m_94144_(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    /**
     * Appends at the end, even when unfocused, while Minecraft inserts allowed characters at the
     * cursor only when focused.
     */
    @Override
    public boolean m_5534_(char c, int modifiers) {
        if (value.length() < maxLength) value += c;
        return true;
    }

    /**
     * Handles only backspace, while Minecraft also handles cursor keys, selection and the
     * clipboard.
     */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 259) return false;
        if (!value.isEmpty()) value = value.substring(0, value.length() - 1);
        return true;
    }

    @Override
    protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        int ty = m_252907_() + (f_93619_ - 8) / 2;
        if (!value.isEmpty()) g.m_280056_(font, value, m_252754_() + 4, ty, 0xE0E0E0, true);
        else if (hint != null && !m_93696_()) g.m_280430_(font, hint, m_252754_() + 4, ty, 0x707070);
    }
}
