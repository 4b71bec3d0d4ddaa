// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel, for this mod (not the game).
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** The client's view of the one server level: it lists the same entities. */
public class ClientLevel extends Level {
    private final ServerLevel source;

    public ClientLevel(ServerLevel source) {
        super(true);
        this.source = source;
    }

    public Iterable<Entity> m_104735_() { return entities(); }

    @Override
    public Iterable<Entity> entities() { return source.entities(); }
}
