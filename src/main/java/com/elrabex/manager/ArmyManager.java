package com.elrabex.manager;

import com.elrabex.data.ArmyData;
import com.elrabex.data.ArmyGroup;
import com.elrabex.data.CapturedMob;
import com.elrabex.event.GuardAIEvents;
import com.elrabex.repository.ArmyRepository;
import com.elrabex.service.ReleaseService;
import com.elrabex.service.SpawnService;
import com.elrabex.service.StoreService;
import com.elrabex.troop.TamingTiers;
import com.elrabex.troop.Troop;
import com.elrabex.troop.TroopStance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

/**
 * Ponto unico de leitura e alteracao do exercito do jogador.
 * Nao guarda estado: le sempre o {@link ArmyRepository} e delega aos servicos.
 */
public class ArmyManager {

    private final SpawnService   spawnService   = new SpawnService();
    private final StoreService   storeService   = new StoreService();
    private final ReleaseService releaseService = new ReleaseService();

    private static ArmyData army(Player player) {
        return ArmyRepository.getArmy(player.m_20148_());
    }

    // ===== Tropas =====

    public Troop findTroop(Player player, UUID troopId) {
        ArmyGroup group = army(player).findGroupOf(troopId);
        return group == null ? null : group.findTroop(troopId);
    }

    /** Procura a tropa cuja entidade viva tem esse UUID, ou null. */
    public Troop findTroopByEntityUUID(Player player, UUID entityUUID) {
        for (ArmyGroup group : army(player).getGroupList()) {
            for (Troop troop : group.getTroops()) {
                if (entityUUID.equals(troop.getEntityUUID())) return troop;
            }
        }
        return null;
    }

    /** Nova tropa no grupo ativo; hostis comecam em taming. */
    public void captureMob(Player player, CapturedMob capturedMob, LivingEntity target) {
        Troop troop = new Troop(capturedMob);
        if (TamingTiers.isHostile(target)) {
            troop.markTaming(TamingTiers.durationMillisFor(target));
        }
        army(player).getActiveGroup().addTroop(troop);
    }

    /** Total de tropas do exercito inteiro. */
    public int getTroopCount(Player player) {
        int count = 0;
        for (ArmyGroup group : army(player).getGroupList()) {
            count += group.size();
        }
        return count;
    }

    // ===== Grupos =====

    public Collection<ArmyGroup> getGroups(Player player) {
        return army(player).getGroupList();
    }

    public ArmyGroup getActiveGroup(Player player) {
        return army(player).getActiveGroup();
    }

    public String getActiveGroupName(Player player) {
        return army(player).getActiveGroupName();
    }

    public boolean selectGroup(Player player, String groupName) {
        ArmyData army = army(player);
        army.setActiveGroup(groupName);
        return army.hasGroup(groupName);
    }

    public boolean createGroup(Player player, String groupName) {
        return army(player).createGroup(groupName);
    }

    public boolean renameGroup(Player player, String oldName, String newName) {
        return army(player).renameGroup(oldName, newName);
    }

    public boolean removeGroup(Player player, String groupName) {
        return army(player).removeGroup(groupName);
    }

    /**
     * Ativa o grupo a {@code step} posicoes do atual, na ordem de criacao, dando a volta
     * nos dois sentidos. Devolve o nome do novo grupo ativo.
     */
    public String cycleGroup(Player player, int step) {
        ArmyData army = army(player);
        List<String> names = new ArrayList<>(army.getGroups().keySet());
        // floorMod keeps a negative step inside the list, so -1 from the first group gives the last.
        int index = Math.max(0, names.indexOf(army.getActiveGroupName()));
        army.setActiveGroup(names.get(Math.floorMod(index + step, names.size())));
        return army.getActiveGroupName();
    }

    // ===== Invocar, guardar e libertar =====

    public int spawnGroup(Player player, String groupName) {
        // An unknown name gives a null group, for which the service returns 0.
        return spawnService.spawnGroup(player, army(player).getGroup(groupName));
    }

    public int storeGroup(Player player, String groupName) {
        return storeService.storeGroup(player, army(player).getGroup(groupName));
    }

    public int spawnAll(Player player) {
        return spawnService.spawnAll(player);
    }

    public int storeAll(Player player) {
        return storeService.storeAll(player);
    }

    public boolean spawnTroop(Player player, UUID troopId) {
        return spawnService.spawnTroopById(player, troopId);
    }

    public boolean storeTroop(Player player, UUID troopId) {
        return storeService.storeTroopById(player, troopId);
    }

    public boolean releaseTroop(Player player, UUID troopId) {
        return releaseService.releaseTroop(player, troopId);
    }

    /** Move a tropa para outro grupo. False se a tropa ou o grupo nao existem, ou se e o mesmo grupo. */
    public boolean moveTroop(Player player, UUID troopId, String targetGroup) {
        ArmyData army = army(player);
        ArmyGroup from = army.findGroupOf(troopId);
        ArmyGroup to = army.getGroup(targetGroup);
        if (from == null || to == null || from == to) return false;

        Troop troop = from.findTroop(troopId);
        from.removeTroop(troop);
        to.addTroop(troop);
        from.refreshSpawnedState();
        to.refreshSpawnedState();
        return true;
    }

    // ===== Postura =====

    public boolean setTroopStance(Player player, UUID troopId, TroopStance stance) {
        Troop troop = findTroop(player, troopId);
        if (troop == null) return false;
        applyStance(player, troop, stance);
        return true;
    }

    public boolean setGroupStance(Player player, String groupName, TroopStance stance) {
        ArmyGroup group = army(player).getGroup(groupName);
        if (group == null) return false;
        for (Troop troop : group.getTroops()) {
            applyStance(player, troop, stance);
        }
        return true;
    }

    /** Grava a postura na tropa e, se ela esta no mundo, tambem na entidade. */
    private static void applyStance(Player player, Troop troop, TroopStance stance) {
        troop.setStance(stance);
        if (!troop.isSpawned() || troop.getEntityUUID() == null) return;
        if (!(player.m_9236_() instanceof ServerLevel level)) return;
        Entity entity = level.m_8791_(troop.getEntityUUID());
        if (entity instanceof Mob mob) {
            GuardAIEvents.setStance(mob, stance);
        }
    }

    // ===== Tropas ocupadas =====

    /** Tropas em taming ou recuperacao no exercito inteiro. */
    public List<Troop> getBusyTroops(Player player) {
        List<Troop> busy = new ArrayList<>();
        for (ArmyGroup group : army(player).getGroupList()) {
            addBusy(group, busy);
        }
        return busy;
    }

    /** Tropas em taming ou recuperacao do grupo informado (lista vazia se nao existe). */
    public List<Troop> getBusyTroops(Player player, String groupName) {
        List<Troop> busy = new ArrayList<>();
        ArmyGroup group = army(player).getGroup(groupName);
        if (group != null) addBusy(group, busy);
        return busy;
    }

    private static void addBusy(ArmyGroup group, List<Troop> busy) {
        for (Troop troop : group.getTroops()) {
            if (troop.isBusy()) busy.add(troop);
        }
    }
}
