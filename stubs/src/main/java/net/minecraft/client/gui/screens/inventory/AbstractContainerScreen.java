// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.AbstractContainerScreen, for this mod (not the game).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected final T f_97732_;
    protected int f_97735_;
    protected int f_97736_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    /**
     * Draws no slots, carried item or tooltips, which Minecraft's container screen also draws
     * here.
     */
    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_7286_(g, partialTick, mouseX, mouseY);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        g.translate(f_97735_, f_97736_);
        m_280003_(g, mouseX, mouseY);
        g.translate(-f_97735_, -f_97736_);
    }

    protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY);

    /**
     * Draws nothing, while Minecraft's draws the title and inventory labels.
     */
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {}

    protected void m_280072_(GuiGraphics g, int mouseX, int mouseY) {}
}
