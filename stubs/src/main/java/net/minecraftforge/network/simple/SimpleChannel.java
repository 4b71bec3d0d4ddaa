// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel, for this mod (not the game).
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SimpleChannel {
    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byId = new HashMap<>();
    private final Map<Class<?>, Message<?>> byClass = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Message<M> message = new Message<>(id, encoder, decoder, handler);
        byId.put(id, message);
        byClass.put(type, message);
    }

    /** Number of registered message types. */
    public int messageCount() { return byId.size(); }

    /** Encodes the message (id first), decodes it on the "server" side and hands it to its handler. */
    @SuppressWarnings("unchecked")
    public void sendToServer(Object message) {
        Message<Object> out = (Message<Object>) byClass.get(message.getClass());
        if (out == null) throw new IllegalArgumentException("Unregistered message on " + name + ": " + message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeVarInt(out.id());
        out.encoder().accept(message, buf);

        // The message is decoded and handled at once in the same process, where Forge's channel
        // sends it over the connection to the server.
        Message<Object> in = (Message<Object>) byId.get(buf.readVarInt());
        Object decoded = in.decoder().apply(buf);
        ServerPlayer sender = ServerLifecycleHooks.getCurrentServer().m_6846_()
                .m_11259_(Minecraft.m_91087_().f_91074_.m_20148_());
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        in.handler().accept(decoded, () -> context);
    }
}
