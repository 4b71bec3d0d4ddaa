// Stand-in for Forge's net.minecraftforge.network.NetworkEvent, for this mod (not the game).
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    public static class Context {
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(ServerPlayer sender) { this.sender = sender; }

        /** Runs the work at once. */
        public void enqueueWork(Runnable work) { work.run(); }

        public ServerPlayer getSender() { return sender; }

        public void setPacketHandled(boolean handled) { packetHandled = handled; }
    }
}
