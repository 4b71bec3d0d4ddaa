/*
 * Round-trips each network message through a fresh buffer by reflection. The test looks up each
 * class's static encode(type, FriendlyByteBuf) and decode(FriendlyByteBuf), invokes both, and
 * compares every non-static declared field of the result with the original. Because fields are
 * found by reflection, a field added to a message is checked without changing the test.
 */
package com.elrabex.network.packet;

import static org.junit.jupiter.api.Assertions.*;

import com.elrabex.troop.TroopStance;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.UUID;
import net.minecraft.network.FriendlyByteBuf;
import org.junit.jupiter.api.Test;

/** The 14 network messages: decode(encode(p)) reads every byte back into the same fields. */
class PacketCodecTest {

    @Test
    void decodeOfEncodeGivesTheSameFields() throws Exception {
        UUID id = UUID.randomUUID();
        Object[] packets = {new SelectGroupPacket("Sel"), new CreateGroupPacket("Cre"), new DeleteGroupPacket("Del"),
                new RenameGroupPacket("Old", "New name"), new SpawnGroupPacket("Sg"), new StoreGroupPacket("St"),
                new SpawnAllPacket(), new StoreAllPacket(), new SpawnTroopPacket(id), new StoreTroopPacket(id),
                new ReleaseTroopPacket(id), new MoveTroopPacket(id, "Target"), new SetStancePacket(id, TroopStance.ATTACK),
                new StaffCommandPacket(StaffCommand.STORE_ALL)};
        for (Object p : packets) {
            Class<?> type = p.getClass();
            ByteBuf bytes = Unpooled.buffer();
            FriendlyByteBuf buf = new FriendlyByteBuf(bytes);
            // getMethod needs public methods with exactly these parameter types, or it throws and
            // fails the test; invoke with a null receiver requires them to be static.
            type.getMethod("encode", type, FriendlyByteBuf.class).invoke(null, p, buf);
            Object q = type.getMethod("decode", FriendlyByteBuf.class).invoke(null, buf);
            assertSame(type, q.getClass());
            // No readable bytes left means decode consumed exactly what encode wrote.
            assertEquals(0, bytes.readableBytes(), type.getSimpleName() + " left bytes unread");
            for (Field f : type.getDeclaredFields()) {
                // Static fields belong to the class rather than to one message, so they are
                // skipped.
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                assertEquals(f.get(p), f.get(q), type.getSimpleName() + "." + f.getName());
            }
        }
    }
}
