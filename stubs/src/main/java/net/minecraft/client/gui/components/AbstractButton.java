// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractButton, for this mod (not the game).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
    public AbstractButton(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public abstract void press();

    @Override
    public void m_5716_(double mouseX, double mouseY) { press(); }

    /**
     * Draws only the message, while Minecraft's button also draws its background.
     */
    @Override
    protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) { drawCenteredMessage(g); }
}
