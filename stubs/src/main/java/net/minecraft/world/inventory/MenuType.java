// Stand-in for Minecraft's net.minecraft.world.inventory.MenuType, for this mod (not the game).
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
    public interface MenuSupplier<T extends AbstractContainerMenu> { T create(int id, Inventory inventory); }

    private final MenuSupplier<T> supplier;

    public MenuType(MenuSupplier<T> supplier) { this.supplier = supplier; }

    public T create(int id, Inventory inventory, FriendlyByteBuf buf) {
        return supplier instanceof IContainerFactory<T> factory ? factory.create(id, inventory, buf) : supplier.create(id, inventory);
    }
}
