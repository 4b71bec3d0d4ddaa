// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer, for this mod (not the game).
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;

    public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid, String name) {
        super(level, uuid, name);
        f_8924_ = server;
    }

    /**
     * Prints and records the message instead of sending it to a client.
     */
    @Override public void m_213846_(Component message) {
        super.m_213846_(message);
        System.out.println("[chat] " + chat.get(chat.size() - 1));
    }
}
