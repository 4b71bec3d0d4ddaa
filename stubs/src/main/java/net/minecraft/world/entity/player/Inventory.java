// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory, for this mod (not the game).
package net.minecraft.world.entity.player;

public class Inventory {
    public final Player f_35978_;

    public Inventory(Player player) { f_35978_ = player; }
}
