// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab, for this mod (not the game).
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private Component title = Component.m_237119_();
    private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
    private DisplayItemsGenerator generator = (params, output) -> {};

    public static Builder builder() { return new Builder(); }

    public Component getDisplayName() { return title; }
    public ItemStack getIconItem() { return icon.get(); }

    /**
     * Runs the generator anew on every call with empty parameters, while the game fills the list
     * once when contents are built and returns that.
     */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        generator.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();

        public Builder m_257941_(Component title) { tab.title = title; return this; }
        public Builder m_257737_(Supplier<ItemStack> icon) { tab.icon = icon; return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { tab.generator = generator; return this; }
        public CreativeModeTab m_257652_() { return tab; }
    }

    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }

    public static class ItemDisplayParameters {}

    public interface Output { void m_246326_(Item item); }
}
