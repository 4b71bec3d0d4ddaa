// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractWidget, for this mod (not the game).
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public boolean f_93623_ = true;
    public boolean f_93624_ = true;
    protected int f_93618_;
    protected int f_93619_;
    private final int x, y;
    private Component message;
    private Tooltip tooltip;
    private boolean focused;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    public int m_252754_() { return x; }
    public int m_252907_() { return y; }
    public int getWidth() { return f_93618_; }
    public int getHeight() { return f_93619_; }
    public Component m_6035_() { return message; }
    public void m_93666_(Component message) { this.message = message; }
    public void m_257544_(Tooltip tooltip) { this.tooltip = tooltip; }
    public Tooltip getTooltip() { return tooltip; }

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        if (f_93624_) m_87963_(g, mouseX, mouseY, partialTick);
    }

    protected abstract void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick);

    /** Draws the message centred in the bounds, as buttons and sliders do. */
    protected void drawCenteredMessage(GuiGraphics g) {
        g.m_280653_(Minecraft.m_91087_().f_91062_, message, x + f_93618_ / 2, y + (f_93619_ - 8) / 2, 0xFFFFFF);
    }

    /**
     * Ignores active and visible, which Minecraft's check also requires.
     */
    public boolean isMouseOver(double mx, double my) {
        return mx >= x && my >= y && mx < x + f_93618_ && my < y + f_93619_;
    }

    /**
     * Takes any mouse button and plays no sound, while Minecraft's widget by default answers only
     * the left button and plays a click.
     */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (!f_93623_ || !f_93624_ || !isMouseOver(mouseX, mouseY)) return false;
        m_5716_(mouseX, mouseY);
        return true;
    }

    public void m_5716_(double mouseX, double mouseY) {}
    public boolean m_5534_(char c, int modifiers) { return false; }
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) { return false; }
    public boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }
    public void m_93692_(boolean focused) { this.focused = focused; }
    public boolean m_93696_() { return focused; }
}
