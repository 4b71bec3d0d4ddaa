// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractSliderButton, for this mod (not the game).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** A click sets the value (0..1) from the pointer's x over the track inside a 4 px margin. */
public abstract class AbstractSliderButton extends AbstractWidget {
    protected double f_93577_;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.f_93577_ = value;
    }

    protected abstract void m_5695_();
    protected abstract void m_5697_();

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        double v = (mouseX - (m_252754_() + 4)) / (double) (f_93618_ - 8);
        f_93577_ = Math.max(0.0, Math.min(1.0, v));
        m_5697_();
        m_5695_();
    }

    @Override
    protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) { drawCenteredMessage(g); }
}
