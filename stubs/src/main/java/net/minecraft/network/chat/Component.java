// Stand-in for Minecraft's net.minecraft.network.chat.Component, for this mod (not the game).
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237115_(String key) { return m_237110_(key); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, null, args); }
    static MutableComponent m_237113_(String text) { return new MutableComponent(null, text, null); }
    static MutableComponent m_237119_() { return m_237113_(""); }
}
