package com.elrabex.saveddata;

import com.elrabex.data.ArmyData;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Salva os exercitos. Os dados sobrevivem a execucao do servidor.
 *
 * Estrutura NBT:
 * <pre>
 * Armies: [
 *   { Player: UUID, Army: { ... } }
 * ]
 * </pre>
 */
public class ArmySavedData extends SavedData {

    /**
     * Saved-data key; renaming it leaves existing saved armies unread.
     */
    public static final String DATA_NAME = "elrabex_armies";
    /**
     * Plain HashMap: accessed without synchronization.
     */
    private final Map<UUID, ArmyData> armies = new HashMap<>();

    /** Chamado ao ler o NBT salvo. */
    public static ArmySavedData load(CompoundTag tag) {
        ArmySavedData data = new ArmySavedData();
        // Keys "Armies", "Player" and "Army" must stay identical to the ones written on save.
        ListTag list = tag.m_128437_("Armies", 10); // 10 = TAG_COMPOUND
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            UUID playerUUID = entry.m_128342_("Player");
            ArmyData army = ArmyData.load(entry.m_128469_("Army"));
            // If two entries share a Player, the later one wins.
            data.armies.put(playerUUID, army);
        }
        return data;
    }

    /** Chamado ao salvar em disco. */
    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        // HashMap order is arbitrary, so the list order carries no meaning.
        for (Map.Entry<UUID, ArmyData> entry : armies.entrySet()) {
            CompoundTag entryTag = new CompoundTag();
            entryTag.m_128362_("Player", entry.getKey());
            entryTag.m_128365_("Army", entry.getValue().save());
            list.add(entryTag);
        }
        tag.m_128365_("Armies", list);
        return tag;
    }

    /**
     * Obtem ou cria o SavedData para o nivel informado.
     */
    public static ArmySavedData get(ServerLevel level) {
        // The first factory reads data already saved under DATA_NAME; the second creates an empty
        // instance.
        return level.m_8895_().m_164861_(
                ArmySavedData::load,
                ArmySavedData::new,
                DATA_NAME
        );
    }

    // Acessores
    public boolean hasArmy(UUID playerUUID) {
        return armies.containsKey(playerUUID);
    }

    /** Obtem o ArmyData do jogador, criando um vazio se nao existir. */
    public ArmyData getArmy(UUID playerUUID) {
        // Unlike putArmy, this does not mark the data dirty; changes made through the returned
        // ArmyData need markDirty to be written.
        return armies.computeIfAbsent(playerUUID, k -> new ArmyData());
    }

    /** Armazena o ArmyData e marca para salvar no disco. */
    public void putArmy(UUID playerUUID, ArmyData army) {
        armies.put(playerUUID, army);
        m_77762_();
    }

    /** Remove o exercito e marca para salvar no disco. */
    public void removeArmy(UUID playerUUID) {
        armies.remove(playerUUID);
        m_77762_();
    }

    /** Marca os dados como modificados (serao gravados no proximo save). */
    public void markDirty() {
        m_77762_();
    }
}
