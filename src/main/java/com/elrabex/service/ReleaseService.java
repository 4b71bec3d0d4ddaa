package com.elrabex.service;

import com.elrabex.data.ArmyData;
import com.elrabex.data.ArmyGroup;
import com.elrabex.entity.EntityFactory;
import com.elrabex.entity.EntitySpawner;
import com.elrabex.event.GuardAIEvents;
import com.elrabex.repository.ArmyRepository;
import com.elrabex.troop.Troop;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Libertar uma tropa: remove-a permanentemente do exercito.
 *
 * Fluxo:
 *  1. Localiza a tropa pelo UUID (em qualquer grupo)
 *  2. Spawna a entidade (se nao estiver spawnada)
 *  3. Remove via ArmyGroup.removeTroop()
 */
public class ReleaseService {

    /**
     * Liberta a tropa: spawna a entidade na posicao do jogador
     * e remove permanentemente do exercito.
     *
     * @return true se a tropa foi encontrada e liberada
     */
    public boolean releaseTroop(Player player, UUID troopId) {
        // Creates an empty army if the player has none, in which case no group is found.
        ArmyData army = ArmyRepository.getArmy(player.m_20148_());
        ArmyGroup group = army.findGroupOf(troopId);
        // troopId is the troop's own id, not an entity UUID.
        if (group == null) return false;

        Troop troop = group.findTroop(troopId);
        if (troop == null) return false;

        // Spawna a entidade antes de remover (se nao spawnada)
        if (!troop.isSpawned() && player.m_9236_() instanceof ServerLevel level) {
            LivingEntity entity = EntityFactory.create(level, troop.getCapturedMob());
            // If the entity cannot be built, the troop is still removed, so its data is lost.
            if (entity != null) {
                entity.m_21153_(entity.m_21233_()); // entidade fica com HP maximo
                entity.getPersistentData().m_128473_(GuardAIEvents.TAG_OWNER); // deixa de ser tropa
                // Appears at the player's exact position, not on the spawn circle.
                EntitySpawner.spawn(level, entity,
                        player.m_20185_(), player.m_20186_(), player.m_20189_());
            }
        }

        // Remove o troop do grupo e atualiza o estado do grupo
        group.removeTroop(troop);
        group.refreshSpawnedState();
        return true;
    }
}
