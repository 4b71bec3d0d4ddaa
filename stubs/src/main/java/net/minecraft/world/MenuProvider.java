// Stand-in for Minecraft's net.minecraft.world.MenuProvider, for this mod (not the game).
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuProvider {
    Component m_5446_();
    AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player);
}
