// Stand-in for Forge's net.minecraftforge.network.NetworkHooks, for this mod (not the game).
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int nextContainerId = 1;

    /** Server menu from the provider, client menu from its MenuType, then the screen is set on Minecraft. */
    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        int id = nextContainerId++;
        AbstractContainerMenu menu = provider.m_7208_(id, player.getInventory(), player);
        player.containerMenu = menu;
        Minecraft minecraft = Minecraft.m_91087_();
        // Server and client menus are built in one process and the screen is set directly, whereas
        // Forge's openScreen sends the client a packet to open it.
        minecraft.m_91152_(clientScreen(menu.getType(), id, minecraft.f_91074_, provider.m_5446_()));
    }

    private static <T extends AbstractContainerMenu> Screen clientScreen(MenuType<T> type, int id, LocalPlayer local, Component title) {
        T clientMenu = type.create(id, local.getInventory(), new FriendlyByteBuf(Unpooled.buffer()));
        local.containerMenu = clientMenu;
        return MenuScreens.create(type, clientMenu, local.getInventory(), title);
    }
}
