// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu, for this mod (not the game).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final int containerId;
    private final MenuType<?> type;

    protected AbstractContainerMenu(MenuType<?> type, int containerId) {
        this.type = type;
        this.containerId = containerId;
    }

    /**
     * A null type is returned here, while the game throws instead.
     */
    public MenuType<?> getType() { return type; }
    public abstract ItemStack m_7648_(Player player, int index);
    public abstract boolean m_6875_(Player player);
}
