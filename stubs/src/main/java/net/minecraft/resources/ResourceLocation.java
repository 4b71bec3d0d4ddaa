// Stand-in for Minecraft's net.minecraft.resources.ResourceLocation, for this mod (not the game).
package net.minecraft.resources;

public record ResourceLocation(String m_135827_, String m_135815_) {
    /**
     * Throws IllegalArgumentException, where Minecraft throws its ResourceLocationException.
     */
    public ResourceLocation {
        if (!m_135827_.matches("[a-z0-9_.-]+") || !m_135815_.matches("[a-z0-9_./-]+"))
            throw new IllegalArgumentException("Bad id " + m_135827_ + ":" + m_135815_);
    }

    public ResourceLocation(String id) {
        this(id.indexOf(':') > 0 ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public static ResourceLocation m_135820_(String id) {
        try {
            return new ResourceLocation(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String toString() { return m_135827_ + ":" + m_135815_; }
}
