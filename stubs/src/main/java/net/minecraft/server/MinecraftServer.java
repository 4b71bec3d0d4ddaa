// Stand-in for Minecraft's net.minecraft.server.MinecraftServer, for this mod (not the game).
package net.minecraft.server;

import java.nio.file.Path;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;

public class MinecraftServer {
    public final Path gameDir;
    private final ServerLevel overworld;
    private final PlayerList playerList;

    public MinecraftServer(Path gameDir) {
        this.gameDir = gameDir;
        overworld = new ServerLevel(this);
        playerList = new PlayerList(this);
    }

    public ServerLevel m_129783_() { return overworld; }
    public PlayerList m_6846_() { return playerList; }

    /**
     * Only the overworld is ticked here, while the game's server ticks every loaded level.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        overworld.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        overworld.gameTime++;
    }

    public void stop() {
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(this));
        overworld.m_8895_().save();
    }
}
