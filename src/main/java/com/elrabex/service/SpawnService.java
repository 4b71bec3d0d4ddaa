package com.elrabex.service;

import com.elrabex.compat.MowzieCompat;
import com.elrabex.data.ArmyData;
import com.elrabex.data.ArmyGroup;
import com.elrabex.effect.TroopParticles;
import com.elrabex.entity.EntityFactory;
import com.elrabex.entity.EntitySpawner;
import com.elrabex.event.GuardAIEvents;
import com.elrabex.repository.ArmyRepository;
import com.elrabex.troop.Troop;
import com.elrabex.troop.TroopState;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Spawna tropas guardadas, alterando apenas os estados da Troop.
 * Nunca chama addTroop/removeTroop.
 */
public class SpawnService {

    /**
     * Distance in blocks from the player to each troop on the spawn circle.
     */
    private static final double SPAWN_RADIUS = 3.0;

    public void spawnGroup(Player player) {
        ArmyData army = ArmyRepository.getArmy(player.m_20148_());
        spawnGroup(player, army.getActiveGroup());
    }

    /**
     * Spawna todos os troops do grupo informado em posicao circular ao redor
     * do jogador.
     *
     * @return quantidade de troops efetivamente spawnados
     */
    public int spawnGroup(Player player, ArmyGroup group) {
        if (!(player.m_9236_() instanceof ServerLevel level)) return 0;
        // An empty group returns 0 before any level work.
        if (group == null || group.isEmpty()) return 0;

        int i = 0;
        int spawned = 0;
        for (Troop troop : group.getTroops()) {
            // The angle index advances only on success, so skipped troops leave no gap at the
            // start of the circle; total stays the full group size.
            if (spawnTroop(level, player, troop, i, group.size())) {
                i++;
                spawned++;
            }
        }
        // Refreshed once after the whole loop rather than per troop.
        group.refreshSpawnedState();
        return spawned;
    }

    /**
     * Spawna todos os troops de todos os grupos do jogador.
     *
     * @return quantidade total de troops efetivamente spawnados
     */
    public int spawnAll(Player player) {
        ArmyData army = ArmyRepository.getArmy(player.m_20148_());
        int total = 0;
        for (ArmyGroup group : army.getGroupList()) {
            total += spawnGroup(player, group);
        }
        return total;
    }

    /** Spawna uma tropa unica perto do jogador. */
    public boolean spawnTroop(Player player, Troop troop) {
        if (!(player.m_9236_() instanceof ServerLevel level)) return false;
        // Index 0 of 1 gives angle 0, so the troop appears 3 blocks along +X.
        boolean ok = spawnTroop(level, player, troop, 0, 1);
        // Localiza o grupo onde esta a tropa para atualizar o estado
        ArmyData army = ArmyRepository.getArmy(player.m_20148_());
        // The troop is searched by id across all groups, because the caller does not pass its
        // group.
        ArmyGroup group = army.findGroupOf(troop.getTroopId());
        if (group != null) group.refreshSpawnedState();
        return ok;
    }

    /** Spawna uma tropa localizada pelo UUID dela. */
    public boolean spawnTroopById(Player player, UUID troopId) {
        ArmyData army = ArmyRepository.getArmy(player.m_20148_());
        ArmyGroup group = army.findGroupOf(troopId);
        if (group == null) return false;
        Troop troop = group.findTroop(troopId);
        return spawnTroop(player, troop);
    }


    private boolean spawnTroop(ServerLevel level, Player player, Troop troop, int index, int total) {
        if (troop == null) return false;
        // Only STORED troops spawn; spawned or recovering ones return false, so repeated calls
        // create no duplicates.
        if (troop.getState() != TroopState.STORED) return false;

        LivingEntity entity = EntityFactory.create(level, troop.getCapturedMob());
        if (entity == null) return false;

        // Example: index 1 of 4 gives angle pi/2, placing the troop at x+0, z+3. Math.max keeps
        // total 0 from dividing by zero.
        double angle = (2 * Math.PI * index) / Math.max(total, 1);
        double spawnX = player.m_20185_() + Math.cos(angle) * SPAWN_RADIUS;
        double spawnY = player.m_20186_();
        double spawnZ = player.m_20189_() + Math.sin(angle) * SPAWN_RADIUS;

        // Troop and guard markers are set before spawning so the entity enters the world already
        // tagged.
        GuardAIEvents.markAsTroop(entity, player.m_20148_(), troop.getStance());
        if (troop.isGuard()) {
            GuardAIEvents.markAsGuard(entity, player.m_20148_());
        }
        EntitySpawner.spawn(level, entity, spawnX, spawnY, spawnZ);
        TroopParticles.summon(level, entity);

        if (troop.isGuard()) {
            // Woken only after the entity is in the world.
            MowzieCompat.wake(entity);
        }

        // Stores the new entity UUID; death detection and storing both find the entity through it.
        troop.markSpawned(entity.m_20148_());
        return true;
    }
}
