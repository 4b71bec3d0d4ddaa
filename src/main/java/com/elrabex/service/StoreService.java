package com.elrabex.service;

import com.elrabex.data.ArmyData;
import com.elrabex.data.ArmyGroup;
import com.elrabex.effect.TroopParticles;
import com.elrabex.repository.ArmyRepository;
import com.elrabex.troop.Troop;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Remove a entidade do mundo mas preserva todos os dados
 * guardados no Cetro do Mestre.
 *
 * A tropa nao e deletada ao ser guardada - pode ser chamada
 * de volta a partir do inventario do Cetro.
 *
 * NBT final da entidade e re-serializado antes de remover,
 * garantindo que o estado atual e preservado.
 *
 * Guarda tropas unicas, grupos inteiros (storeGroup) ou todos
 * os grupos (storeAll). Apenas entidades efetivamente spawnadas sao afetadas.
 */
public class StoreService {

    /** Guarda todos os troops spawnados do grupo ativo do jogador. */
    public void storeGroup(Player player) {
        ArmyData army = ArmyRepository.getArmy(player.m_20148_());
        storeGroup(player, army.getActiveGroup());
    }

    /**
     * Guarda todos os troops spawnados do grupo informado.
     *
     * @return quantidade de troops efetivamente guardados
     */
    public int storeGroup(Player player, ArmyGroup group) {
        if (!(player.m_9236_() instanceof ServerLevel level)) return 0;
        if (group == null || group.isEmpty()) return 0;

        int stored = 0;
        for (Troop troop : group.getTroops()) {
            // Counted before storing, since storeTroop changes the spawned state.
            if (troop.isSpawned()) stored++;
            storeTroop(level, troop);
        }
        // Group state refreshed once after all troops are processed.
        group.refreshSpawnedState();
        return stored;
    }

    /**
     * Guarda todos os troops spawnados de TODOS os grupos do jogador.
     *
     * @return quantidade total de troops efetivamente guardados
     */
    public int storeAll(Player player) {
        ArmyData army = ArmyRepository.getArmy(player.m_20148_());
        int total = 0;
        for (ArmyGroup group : army.getGroupList()) {
            total += storeGroup(player, group);
        }
        return total;
    }

    /** Guarda uma tropa unica. */
    public void storeTroop(Player player, Troop troop) {
        if (!(player.m_9236_() instanceof ServerLevel level)) return;
        storeTroop(level, troop);
        // Localiza o grupo onde esta a tropa para atualizar o estado
        ArmyData army = ArmyRepository.getArmy(player.m_20148_());
        ArmyGroup group = army.findGroupOf(troop.getTroopId());
        if (group != null) group.refreshSpawnedState();
    }

    /** Guarda uma tropa localizada pelo UUID dela. */
    public boolean storeTroopById(Player player, UUID troopId) {
        ArmyData army = ArmyRepository.getArmy(player.m_20148_());
        ArmyGroup group = army.findGroupOf(troopId);
        if (group == null) return false;
        Troop troop = group.findTroop(troopId);
        // Only spawned troops count as stored; a stored or recovering troop returns false.
        if (troop == null || !troop.isSpawned()) return false;
        storeTroop(player, troop);
        return true;
    }


    /**
     * Only affects spawned troops; anything else is left unchanged.
     */
    private void storeTroop(ServerLevel level, Troop troop) {
        if (troop == null) return;
        if (!troop.isSpawned()) return;

        UUID entityUUID = troop.getEntityUUID();
        if (entityUUID != null) {
            // The entity can be absent, e.g. in an unloaded chunk; the troop is then marked stored
            // with its earlier captured data.
            Entity entity = level.m_8791_(entityUUID);
            if (entity != null) {
                if (entity instanceof LivingEntity living) {
                    CompoundTag freshData = new CompoundTag();
                    living.m_20240_(freshData);
                    // Serialized before the health reset, so the saved data keeps the health it
                    // had when stored.
                    troop.getCapturedMob().updateEntityData(freshData);

                    living.m_21153_(living.m_21233_());
                }
                // Particulas de recall antes de remover a entidade
                TroopParticles.recall(level, entity);
                entity.m_146870_();
            }
        }

        // Runs even when no entity was found, so the troop never stays spawned without an entity.
        troop.markStored();
    }
}
