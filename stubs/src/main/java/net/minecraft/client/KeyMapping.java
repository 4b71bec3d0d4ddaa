// Stand-in for Minecraft's net.minecraft.client.KeyMapping, for this mod (not the game).
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private int clicks;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
    }

    public void click() { clicks++; }

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public String getName() { return name; }
}
