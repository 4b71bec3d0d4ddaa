/*
 * Owns the mod's single SimpleChannel and registers every client-to-server packet on it, each with
 * an encoder, decoder and handler. Ids come from a counter incremented once per registration, so a
 * packet's id is its position in register(). Both sides must register in the same order for ids to
 * agree, and inserting or reordering a line shifts every id after it. register() must run before
 * any packet is sent through CHANNEL.
 */
package com.elrabex.network;

import com.elrabex.network.packet.CreateGroupPacket;
import com.elrabex.network.packet.DeleteGroupPacket;
import com.elrabex.network.packet.MoveTroopPacket;
import com.elrabex.network.packet.ReleaseTroopPacket;
import com.elrabex.network.packet.RenameGroupPacket;
import com.elrabex.network.packet.SelectGroupPacket;
import com.elrabex.network.packet.SetStancePacket;
import com.elrabex.network.packet.SpawnAllPacket;
import com.elrabex.network.packet.SpawnGroupPacket;
import com.elrabex.network.packet.SpawnTroopPacket;
import com.elrabex.network.packet.StaffCommandPacket;
import com.elrabex.network.packet.StoreAllPacket;
import com.elrabex.network.packet.StoreGroupPacket;
import com.elrabex.network.packet.StoreTroopPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Central registry for all network channel messages.
 * All packets are registered here with unique IDs.
 */
public class ModNetwork {

    /**
     * Handshake version: the two equals predicates accept a peer only when its version string
     * matches this value exactly.
     */
    private static final String PROTOCOL = "1";

    /**
     * Created when the class loads under the name elrabex:main, so CHANNEL exists as soon as
     * ModNetwork is touched, independently of register().
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("elrabex", "main"),
        () -> PROTOCOL,
        PROTOCOL::equals,
        PROTOCOL::equals
    );

    /**
     * Next message id. It is static and never reset, so a second call to register() would continue
     * counting from 14 rather than 0.
     */
    private static int id = 0;

    /**
     * Fourteen registrations in a fixed order. For example, SelectGroupPacket takes id 0,
     * SpawnGroupPacket 4, SetStancePacket 12 and StaffCommandPacket 13.
     */
    public static void register() {
        // Group management
        CHANNEL.registerMessage(id++, SelectGroupPacket.class,   SelectGroupPacket::encode,   SelectGroupPacket::decode,   SelectGroupPacket::handle);
        CHANNEL.registerMessage(id++, CreateGroupPacket.class,   CreateGroupPacket::encode,   CreateGroupPacket::decode,   CreateGroupPacket::handle);
        CHANNEL.registerMessage(id++, DeleteGroupPacket.class,   DeleteGroupPacket::encode,   DeleteGroupPacket::decode,   DeleteGroupPacket::handle);
        CHANNEL.registerMessage(id++, RenameGroupPacket.class,   RenameGroupPacket::encode,   RenameGroupPacket::decode,   RenameGroupPacket::handle);

        // Group operations
        CHANNEL.registerMessage(id++, SpawnGroupPacket.class,    SpawnGroupPacket::encode,    SpawnGroupPacket::decode,    SpawnGroupPacket::handle);
        CHANNEL.registerMessage(id++, StoreGroupPacket.class,    StoreGroupPacket::encode,    StoreGroupPacket::decode,    StoreGroupPacket::handle);

        // Army-wide operations
        CHANNEL.registerMessage(id++, SpawnAllPacket.class,      SpawnAllPacket::encode,      SpawnAllPacket::decode,      SpawnAllPacket::handle);
        CHANNEL.registerMessage(id++, StoreAllPacket.class,      StoreAllPacket::encode,      StoreAllPacket::decode,      StoreAllPacket::handle);

        // Troop-level operations
        CHANNEL.registerMessage(id++, SpawnTroopPacket.class,    SpawnTroopPacket::encode,    SpawnTroopPacket::decode,    SpawnTroopPacket::handle);
        CHANNEL.registerMessage(id++, StoreTroopPacket.class,    StoreTroopPacket::encode,    StoreTroopPacket::decode,    StoreTroopPacket::handle);
        CHANNEL.registerMessage(id++, ReleaseTroopPacket.class,  ReleaseTroopPacket::encode,  ReleaseTroopPacket::decode,  ReleaseTroopPacket::handle);
        CHANNEL.registerMessage(id++, MoveTroopPacket.class,     MoveTroopPacket::encode,     MoveTroopPacket::decode,     MoveTroopPacket::handle);
        CHANNEL.registerMessage(id++, SetStancePacket.class,     SetStancePacket::encode,     SetStancePacket::decode,     SetStancePacket::handle);

        // Staff commands
        CHANNEL.registerMessage(id++, StaffCommandPacket.class,  StaffCommandPacket::encode,  StaffCommandPacket::decode,  StaffCommandPacket::handle);
    }
}
