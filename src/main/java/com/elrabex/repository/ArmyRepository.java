package com.elrabex.repository;

import com.elrabex.data.ArmyData;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Exercitos carregados em memoria, indexados pelo UUID do jogador. */
public final class ArmyRepository {

    /**
     * Mapa de UUID do jogador para {@link ArmyData}.
     */
    private static final Map<UUID, ArmyData> ARMIES = new ConcurrentHashMap<>();

    /**
     * Static-only holder; never instantiated.
     */
    private ArmyRepository() {
    }

    /** Obtem o exercito do jogador, criando um novo se ainda nao existir. */
    public static ArmyData getArmy(UUID playerUUID) {
        // Asking for any player always creates and registers an empty army, so hasArmy is true
        // afterwards.
        return ARMIES.computeIfAbsent(playerUUID, uuid -> new ArmyData());
    }

    /** Registra uma ArmyData carregada. */
    public static void loadArmy(UUID playerUUID, ArmyData data) {
        // Replaces any army already loaded for this player.
        ARMIES.put(playerUUID, data);
    }

    public static boolean hasArmy(UUID playerUUID) {
        return ARMIES.containsKey(playerUUID);
    }

    /** Remove o exercito do mapa. */
    public static void unloadArmy(UUID playerUUID) {
        ARMIES.remove(playerUUID);
    }

    public static void clear() {
        ARMIES.clear();
    }

    public static int getLoadedArmyCount() {
        return ARMIES.size();
    }

    /** Mapa completo de exercitos carregados. Nao modifique diretamente. */
    public static Map<UUID, ArmyData> getAllLoaded() {
        // Returns the live concurrent map, not a copy; RecoveryService iterates it every second
        // while other code may add or remove entries.
        return ARMIES;
    }
}
