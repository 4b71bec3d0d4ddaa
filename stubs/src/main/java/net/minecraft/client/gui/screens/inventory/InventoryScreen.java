// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.InventoryScreen, for this mod (not the game).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;

public class InventoryScreen {
    /** Would draw the entity in the GUI; the stand-in draws nothing. */
    public static void m_274545_(GuiGraphics g, int x, int y, int scale, float lookX, float lookY, LivingEntity entity) {}
}
