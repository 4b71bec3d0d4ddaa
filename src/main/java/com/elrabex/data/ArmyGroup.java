package com.elrabex.data;

import com.elrabex.troop.Troop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

/**
 * Um grupo (squad) do exercito. Contém uma lista de {@link Troop} e uma flag
 * indicando se o grupo está materializado no mundo.
 */
public class ArmyGroup {
    private String name;
    private final List<Troop> troops;
    /**
     * This flag is not derived automatically. Only setSpawned and refreshSpawnedState change it,
     * so it can disagree with the troops until refreshed.
     */
    private boolean spawned;

    public ArmyGroup(String name) {
        this.name = name;
        this.troops = new ArrayList<>();
        this.spawned = false;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Troop> getTroops() {
        // This is a read-only view; callers must use getMutableTroops to change the list. The view
        // still reflects later changes.
        return Collections.unmodifiableList(troops);
    }

    public List<Troop> getMutableTroops() {
        return troops;
    }

    public void addTroop(Troop troop) {
        if (troop == null) return;
        // Nao permite duplicatas.
        if (!troops.contains(troop)) {
            troops.add(troop);
        }
    }

    public void removeTroop(Troop troop) {
        troops.remove(troop);
    }

    public void clear() {
        troops.clear();
    }

    public int size() {
        return troops.size();
    }

    public boolean isEmpty() {
        return troops.isEmpty();
    }

    public Troop getTroop(int index) {
        // An out-of-range index returns null instead of throwing.
        if (index < 0 || index >= troops.size()) return null;
        return troops.get(index);
    }

    public Troop findTroop(UUID troopId) {
        for (Troop t : troops) {
            if (t.getTroopId().equals(troopId)) return t;
        }
        return null;
    }

    /**
     * Conta quantas tropas do grupo estão marcadas como materializadas no mundo.
     * Usa {@link Troop#isSpawned()}, então nao varre o mundo.
     */
    public int getSpawnedCount() {
        int count = 0;
        for (Troop t : troops) {
            if (t.isSpawned()) count++;
        }
        return count;
    }

    /**
     * Devolve se o grupo está materializado no mundo. Vem do campo armazenado,
     * recalculado por {@link #refreshSpawnedState()}.
     */
    public boolean isSpawned() {
        return spawned;
    }

    public void setSpawned(boolean spawned) {
        this.spawned = spawned;
    }

    /**
     * Recalcula o campo {@code spawned} baseado nas tropas atuais.
     */
    public void refreshSpawnedState() {
        if (troops.isEmpty()) {
            this.spawned = false;
            return;
        }
        // The group counts as spawned if at least one troop is marked spawned. For example, 1
        // spawned out of 5 gives true.
        this.spawned = getSpawnedCount() > 0;
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Name", name);
        tag.m_128379_("Spawned", spawned);
        ListTag list = new ListTag();
        for (Troop troop : troops) {
            list.add(troop.save());
        }
        tag.m_128365_("Troops", list);
        return tag;
    }

    public static ArmyGroup load(CompoundTag tag) {
        ArmyGroup group = new ArmyGroup(tag.m_128461_("Name"));
        // 10 = tipo de tag compound
        ListTag list = tag.m_128437_("Troops", 10);
        for (int i = 0; i < list.size(); i++) {
            // Loading adds troops directly, skipping addTroop's null and duplicate checks.
            group.troops.add(Troop.load(list.m_128728_(i)));
        }
        // Qualquer tropa salva como "materializada" volta a ser guardada ao carregar,
        // e o grupo começa como nao materializado.
        for (Troop t : group.troops) {
            // Nothing comes back spawned. A group saved with 3 spawned troops loads with
            // getSpawnedCount() == 0.
            if (t.isSpawned()) t.markStored();
        }
        group.spawned = false;
        return group;
    }
}
