/*
 * Opens the army screen by supplying a title from the key gui.elrabex.title and building a fresh
 * MestreMenu for the container id and inventory. The player argument is unused because the menu
 * reads its player from the inventory.
 */
package com.elrabex.menu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MestreMenuProvider implements MenuProvider {

    @Override
    public Component m_5446_() {
        return Component.m_237115_("gui.elrabex.title");
    }

    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
        return new MestreMenu(containerId, playerInventory);
    }
}
