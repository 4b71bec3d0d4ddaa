// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation, for this mod (not the game).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
    private Entity goal;

    public boolean m_5624_(Entity entity, double speed) { goal = entity; return true; }
    public void m_26573_() { goal = null; }
    public String describe() { return goal == null ? "idle" : "-> " + goal.getId(); }
}
