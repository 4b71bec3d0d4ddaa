// Stand-in for Minecraft's net.minecraft.client.gui.components.Tooltip, for this mod (not the game).
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Tooltip {
    private final Component message;

    private Tooltip(Component message) { this.message = message; }

    public static Tooltip m_257550_(Component message) { return new Tooltip(message); }

    public Component getMessage() { return message; }
}
