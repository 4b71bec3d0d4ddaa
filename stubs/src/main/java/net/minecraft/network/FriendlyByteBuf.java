// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf, for this mod (not the game).
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import static java.nio.charset.StandardCharsets.UTF_8;
import java.util.UUID;

public class FriendlyByteBuf {
    private final ByteBuf buf;

    public FriendlyByteBuf(ByteBuf buf) { this.buf = buf; }

    public FriendlyByteBuf writeVarInt(int v) {
        for (; (v & ~0x7F) != 0; v >>>= 7) buf.writeByte(v & 0x7F | 0x80);
        buf.writeByte(v);
        return this;
    }

    /**
     * Has no five-byte limit, while Minecraft throws on a longer VarInt.
     */
    public int readVarInt() {
        int v = 0, shift = 0, b;
        do { b = buf.readByte(); v |= (b & 0x7F) << shift; shift += 7; } while ((b & 0x80) != 0);
        return v;
    }

    public FriendlyByteBuf m_130068_(Enum<?> e) { return writeVarInt(e.ordinal()); }
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[readVarInt()]; }

    /**
     * Has no length check, while Minecraft's write and read reject strings over 32767 characters.
     */
    public FriendlyByteBuf m_130070_(String s) {
        byte[] bytes = s.getBytes(UTF_8);
        writeVarInt(bytes.length).buf.writeBytes(bytes);
        return this;
    }

    public String m_130277_() { return buf.readCharSequence(readVarInt(), UTF_8).toString(); }

    public FriendlyByteBuf m_130077_(UUID id) {
        buf.writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits());
        return this;
    }

    public UUID m_130259_() { return new UUID(buf.readLong(), buf.readLong()); }
}
