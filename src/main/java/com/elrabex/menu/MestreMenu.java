/*
 * Client-side state and actions for the army GUI. Reads of groups, the active group and single
 * troops go through an ArmyManager bound to the viewing player. Each user action becomes a packet
 * sent over ModNetwork.CHANNEL, so changes are only requested here and take effect when the
 * server-side packet handlers apply them. The menu holds no item slots, and the two overrides at
 * the end return an empty stack and tie validity to the player alone.
 */
package com.elrabex.menu;

import com.elrabex.data.ArmyGroup;
import com.elrabex.manager.ArmyManager;
import com.elrabex.network.ModNetwork;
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
import com.elrabex.network.packet.StoreAllPacket;
import com.elrabex.network.packet.StoreGroupPacket;
import com.elrabex.network.packet.StoreTroopPacket;
import com.elrabex.registry.ModMenus;
import com.elrabex.troop.Troop;
import com.elrabex.troop.TroopStance;

import java.util.Collection;
import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Menu backing the army screen.
 * Acts as the bridge between the GUI and packet networking.
 */
public class MestreMenu extends AbstractContainerMenu {

    /**
     * The player that every accessor and ArmyManager query is scoped to; it is taken from the
     * inventory at construction.
     */
    private final Player           player;
    private final ArmyManager      armyManager;

    // Client-side constructor (called from MenuType factory)
    public MestreMenu(int containerId, Inventory playerInventory, FriendlyByteBuf buf) {
        // The extra buffer is ignored and no opening data is read, so both sides build the menu
        // identically from the container id and inventory alone.
        this(containerId, playerInventory);
    }

    public MestreMenu(int containerId, Inventory playerInventory) {
        // The menu type comes from ModMenus, so that registry entry must exist before any
        // MestreMenu is constructed.
        super(ModMenus.MESTRE_MENU.get(), containerId);
        this.player      = playerInventory.f_35978_;
        // Each menu instance gets its own ArmyManager, and all four data accessors below pass it
        // the stored player.
        this.armyManager = new ArmyManager();
    }

    // ── Data accessors ────────────────────────────────────────────────────────

    public Player getPlayer() { return player; }

    /**
     * Returns whatever the manager reports for this player; no copying or filtering happens here.
     */
    public Collection<ArmyGroup> getGroups() {
        return armyManager.getGroups(player);
    }

    public ArmyGroup getActiveGroup() {
        return armyManager.getActiveGroup(player);
    }

    public String getActiveGroupName() {
        return armyManager.getActiveGroupName(player);
    }

    public Troop findTroop(UUID troopId) {
        return armyManager.findTroop(player, troopId);
    }

    // ── Actions (send packets to server) ─────────────────────────────────────

    public void selectGroup(String groupName) {
        // Nothing is returned and no local state changes; the server's SelectGroupPacket handler
        // applies the selection.
        ModNetwork.CHANNEL.sendToServer(new SelectGroupPacket(groupName));
    }

    public void createGroup(String groupName) {
        ModNetwork.CHANNEL.sendToServer(new CreateGroupPacket(groupName));
    }

    public void deleteGroup(String groupName) {
        ModNetwork.CHANNEL.sendToServer(new DeleteGroupPacket(groupName));
    }

    /**
     * Both names are sent exactly as typed; the server-side handler trims only the new name, and
     * only for its confirmation message.
     */
    public void renameGroup(String oldName, String newName) {
        ModNetwork.CHANNEL.sendToServer(new RenameGroupPacket(oldName, newName));
    }

    public void spawnGroup(String groupName) {
        ModNetwork.CHANNEL.sendToServer(new SpawnGroupPacket(groupName));
    }

    public void storeGroup(String groupName) {
        ModNetwork.CHANNEL.sendToServer(new StoreGroupPacket(groupName));
    }

    public void spawnAll() {
        ModNetwork.CHANNEL.sendToServer(new SpawnAllPacket());
    }

    public void storeAll() {
        ModNetwork.CHANNEL.sendToServer(new StoreAllPacket());
    }

    public void spawnTroop(UUID troopId) {
        ModNetwork.CHANNEL.sendToServer(new SpawnTroopPacket(troopId));
    }

    public void storeTroop(UUID troopId) {
        ModNetwork.CHANNEL.sendToServer(new StoreTroopPacket(troopId));
    }

    public void releaseTroop(UUID troopId) {
        ModNetwork.CHANNEL.sendToServer(new ReleaseTroopPacket(troopId));
    }

    public void moveTroop(UUID troopId, String targetGroup) {
        ModNetwork.CHANNEL.sendToServer(new MoveTroopPacket(troopId, targetGroup));
    }

    public void setStance(UUID troopId, TroopStance stance) {
        ModNetwork.CHANNEL.sendToServer(new SetStancePacket(troopId, stance));
    }

    /**
     * No slots exist, so every index yields the empty stack and nothing is transferred.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        // No slots in this menu - return empty
        return ItemStack.f_41583_;
    }

    /**
     * Validity depends only on a check of the given player, not on distance to any block or
     * entity.
     */
    @Override
    public boolean m_6875_(Player player) {
        return player.m_6084_();
    }
}
