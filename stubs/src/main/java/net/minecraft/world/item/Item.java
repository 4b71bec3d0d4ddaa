// Stand-in for Minecraft's net.minecraft.world.item.Item, for this mod (not the game).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    /**
     * The properties are ignored here, so stack size set through them has no effect.
     */
    public Item(Item.Properties properties) {}

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.m_7981_(this);
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_();
    }

    public Component getDescription() { return Component.m_237115_(getDescriptionId()); }

    public static class Properties {
        public Properties m_41487_(int size) { return this; }
    }
}
