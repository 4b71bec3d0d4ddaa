package com.elrabex.service;

import com.elrabex.data.ArmyData;
import com.elrabex.data.ArmyGroup;
import com.elrabex.repository.ArmyRepository;
import com.elrabex.troop.Troop;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Recuperacao: quando uma tropa ativa morre em combate, ela e marcada como
 * em recuperacao. Periodicamente o estado de todas as tropas e atualizado.
 *
 * Fluxo:
 *  onLivingDeath → se a entidade morta era uma tropa spawnada → marca recuperando
 *  tick do servidor → a cada 20 ticks atualiza o estado das tropas
 */
@Mod.EventBusSubscriber(modid = "elrabex")
public class RecoveryService {

    /**
     * Shared across all levels; counts END ticks only, so it wraps once per 20 server ticks.
     */
    private static int tickCounter = 0;

    // =========================================================================
    // Deteccao de morte de tropa ativa
    // =========================================================================

    /**
     * Escuta mortes de entidades. Se for uma tropa ativa do jogador,
     * marca como em recuperacao.
     */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Deaths seen on the client are ignored.
        if (!(event.getEntity().m_9236_() instanceof ServerLevel)) return;

        LivingEntity dead = event.getEntity();
        UUID deadUUID = dead.m_20148_();
        // Only armies currently in ArmyRepository are searched; a troop whose army is not loaded
        // is never marked.
        for (ArmyData army : ArmyRepository.getAllLoaded().values()) {
            for (ArmyGroup group : army.getGroupList()) {
                for (Troop troop : group.getTroops()) {
                    // Matches on the UUID recorded by markSpawned; stored troops have no live
                    // entity and are skipped.
                    if (troop.isSpawned() && deadUUID.equals(troop.getEntityUUID())) {
                        troop.markRecovering();
                        group.refreshSpawnedState();
                        // An entity belongs to at most one troop, so the search stops at the first
                        // match.
                        return;
                    }
                }
            }
        }
    }

    // =========================================================================
    // Atualizacao de estado periodica
    // =========================================================================

    /**
     * A cada segundo atualiza o estado de todas as tropas carregadas e,
     * se algo mudou, atualiza o estado do grupo.
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Counting only END avoids advancing the counter twice per tick.
        if (event.phase != TickEvent.Phase.END) return;

        // Processa a cada 1 segundo (20 ticks)
        tickCounter++;
        // At 20 ticks per second this runs once per second.
        if (tickCounter < 20) return;
        tickCounter = 0;

        for (ArmyData army : ArmyRepository.getAllLoaded().values()) {
            for (ArmyGroup group : army.getGroupList()) {
                // The group state is refreshed only when at least one troop reported a change, not
                // on every pass.
                boolean changed = false;
                for (Troop troop : group.getTroops()) {
                    if (troop.refreshState()) changed = true;
                }
                if (changed) group.refreshSpawnedState();
            }
        }
    }
}
