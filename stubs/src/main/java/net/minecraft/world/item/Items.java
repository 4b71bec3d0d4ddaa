// Stand-in for Minecraft's net.minecraft.world.item.Items, for this mod (not the game).
package net.minecraft.world.item;

// Plain unregistered items, used by the mod as icons.
public final class Items {
    public static final Item AIR = item(), f_42009_ = item(), f_42108_ = item(), f_42127_ = item(),
            f_42383_ = item(), f_42517_ = item(), f_42522_ = item(), f_42574_ = item(), f_42584_ = item(),
            f_42614_ = item(), f_42655_ = item(), f_42656_ = item(), f_42781_ = item();

    private static Item item() { return new Item(new Item.Properties()); }
}
