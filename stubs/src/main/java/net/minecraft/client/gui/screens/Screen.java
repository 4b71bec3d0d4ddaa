// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen, for this mod (not the game).
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component f_96539_;
    public int f_96543_;
    public int f_96544_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) { this.f_96539_ = title; }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        widgets.clear();
        focused = null;
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public List<AbstractWidget> widgets() { return Collections.unmodifiableList(widgets); }

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget w : widgets) w.m_88315_(g, mouseX, mouseY, partialTick);
    }

    /**
     * Draws nothing, while Minecraft's screen fills the background here.
     */
    public void m_280273_(GuiGraphics g) {}

    public void m_7379_() { f_96541_.m_91152_(null); }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Closes on Escape without asking m_7043_, which Minecraft checks first.
        if (keyCode == 256) {
            m_7379_();
            return true;
        }
        return focused != null && focused.m_7933_(keyCode, scanCode, modifiers);
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbstractWidget w : widgets) {
            if (w.m_6375_(mouseX, mouseY, button)) {
                setFocused(w);
                return true;
            }
        }
        return false;
    }

    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        for (AbstractWidget w : widgets) {
            if (w.f_93624_ && w.isMouseOver(mouseX, mouseY)) return w.m_6050_(mouseX, mouseY, delta);
        }
        return false;
    }

    public boolean m_5534_(char c, int modifiers) {
        return focused != null && focused.m_5534_(c, modifiers);
    }

    public boolean m_7043_() { return true; }

    public AbstractWidget m_7222_() { return focused; }

    private void setFocused(AbstractWidget widget) {
        for (AbstractWidget w : widgets) w.m_93692_(w == widget);
        focused = widget;
    }

    public void m_7861_() {}
}
