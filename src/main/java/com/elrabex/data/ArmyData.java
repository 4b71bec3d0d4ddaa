package com.elrabex.data;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

/**
 * Raiz do exercito. Contém uma coleçao de {@link ArmyGroup} e o nome do grupo ativo.
 * Usa LinkedHashMap para preservar a ordem de criaçao dos grupos.
 */
public class ArmyData {
    public static final String DEFAULT_GROUP = "Principal";

    /**
     * Keys are group names exactly as stored; createGroup and renameGroup store them trimmed.
     * Insertion order is the order groups are shown and saved in.
     */
    private final Map<String, ArmyGroup> groups = new LinkedHashMap<>();
    private String activeGroup = DEFAULT_GROUP;

    public ArmyData() {
        // Sempre comeca com o grupo padrao.
        groups.put(DEFAULT_GROUP, new ArmyGroup(DEFAULT_GROUP));
    }

    /**
     * This returns the live map, so direct edits bypass the name, default-group and active-group
     * rules below.
     */
    public Map<String, ArmyGroup> getGroups() {
        return groups;
    }

    public Collection<ArmyGroup> getGroupList() {
        return groups.values();
    }

    public boolean hasGroup(String name) {
        return groups.containsKey(name);
    }

    public ArmyGroup getGroup(String name) {
        return groups.get(name);
    }

    public ArmyGroup getActiveGroup() {
        // This stays non-null only while activeGroup names an existing key. setActiveGroup,
        // removeGroup, renameGroup and load keep it that way.
        return groups.get(activeGroup);
    }

    public String getActiveGroupName() {
        return activeGroup;
    }

    public void setActiveGroup(String name) {
        // Unknown names are ignored silently and the active group stays the same.
        if (hasGroup(name)) this.activeGroup = name;
    }

    /**
     * Cria um grupo novo. Devolve false se o nome já existe ou está vazio.
     * Nao altera o grupo ativo.
     */
    public boolean createGroup(String name) {
        if (name == null || name.isBlank()) return false;
        // Names are trimmed, so " Alfa " and "Alfa" count as the same group.
        String trimmed = name.trim();
        if (hasGroup(trimmed)) return false;
        groups.put(trimmed, new ArmyGroup(trimmed));
        return true;
    }

    /**
     * Remove um grupo. O grupo DEFAULT_GROUP é permanente (nao pode ser excluído
     * nem quando vazio). Se o grupo removido era o ativo, o padrao vira o ativo.
     */
    public boolean removeGroup(String name) {
        if (DEFAULT_GROUP.equals(name)) return false;
        if (!hasGroup(name)) return false;
        groups.remove(name);
        if (activeGroup.equals(name)) activeGroup = DEFAULT_GROUP;
        return true;
    }

    /**
     * Renomeia um grupo. So funciona se o novo nome nao estiver tomado.
     * Mantém a ordem original do mapa.
     */
    public boolean renameGroup(String oldName, String newName) {
        if (DEFAULT_GROUP.equals(oldName)) return false;
        if (newName == null || newName.isBlank()) return false;
        String trimmed = newName.trim();
        if (!hasGroup(oldName)) return false;
        // Renaming a group to its own name is allowed and leaves the map unchanged. Any other name
        // already in use is refused.
        if (!oldName.equals(trimmed) && hasGroup(trimmed)) return false;

        // Reconstroi o mapa para manter a ordem dos grupos.
        Map<String, ArmyGroup> rebuilt = new LinkedHashMap<>();
        // A LinkedHashMap key cannot change in place, and remove-then-put would move the group to
        // the end. Rebuilding keeps its position.
        for (Map.Entry<String, ArmyGroup> e : groups.entrySet()) {
            if (e.getKey().equals(oldName)) {
                ArmyGroup renamed = e.getValue();
                // The same ArmyGroup object is kept, so references held elsewhere stay valid and
                // see the new name.
                renamed.setName(trimmed);
                rebuilt.put(trimmed, renamed);
            } else {
                rebuilt.put(e.getKey(), e.getValue());
            }
        }
        groups.clear();
        groups.putAll(rebuilt);
        if (activeGroup.equals(oldName)) activeGroup = trimmed;
        return true;
    }

    public int getGroupCount() {
        return groups.size();
    }

    /**
     * Procura o grupo que contém uma tropa pelo ID, ou null se nenhum contém.
     */
    public ArmyGroup findGroupOf(UUID troopId) {
        for (ArmyGroup g : groups.values()) {
            // When several groups hold the ID, the first in creation order wins.
            if (g.findTroop(troopId) != null) return g;
        }
        return null;
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("ActiveGroup", activeGroup);
        ListTag list = new ListTag();
        for (ArmyGroup group : groups.values()) {
            list.add(group.save());
        }
        tag.m_128365_("Groups", list);
        return tag;
    }

    public static ArmyData load(CompoundTag tag) {
        ArmyData data = new ArmyData();
        // The constructor's default group is dropped, so a save without "Principal" loads without
        // it. A repeated name overwrites the earlier entry but keeps its position.
        data.groups.clear();
        // 10 = tipo de tag compound
        ListTag list = tag.m_128437_("Groups", 10);
        for (int i = 0; i < list.size(); i++) {
            ArmyGroup group = ArmyGroup.load(list.m_128728_(i));
            data.groups.put(group.getName(), group);
        }
        // Se por algum motivo nao tiver nenhum grupo, recria o padrao para nunca ficar vazio.
        if (data.groups.isEmpty()) {
            data.groups.put(DEFAULT_GROUP, new ArmyGroup(DEFAULT_GROUP));
        }
        String active = tag.m_128461_("ActiveGroup");
        // A missing or unknown ActiveGroup falls back to the first group in saved order.
        data.activeGroup = data.hasGroup(active) ? active : data.groups.keySet().iterator().next();
        return data;
    }
}
