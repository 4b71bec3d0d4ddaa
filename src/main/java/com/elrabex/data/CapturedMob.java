/*
 * Holds a captured mob's entity id, display name, entity NBT and max health, and converts them to
 * and from a compound tag under the keys EntityId, DisplayName, EntityData and MaxHealth.
 */
package com.elrabex.data;

import net.minecraft.nbt.CompoundTag;

/**
 * Snapshot de um mob capturado: id da entidade, nome exibido, NBT completo
 * da entidade e vida máxima.
 */
public class CapturedMob {
    private final String entityId;
    private final CompoundTag entityData;
    private final String displayName;
    private final float maxHealth;

    public CapturedMob(String entityId, String displayName, CompoundTag entityData, float maxHealth) {
        this.entityId = entityId;
        this.displayName = displayName;
        this.entityData = entityData;
        this.maxHealth = maxHealth;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public CompoundTag getEntityData() {
        return entityData;
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    /**
     * Changes the held tag in place instead of replacing it, because the field is final; callers
     * already holding getEntityData see the new values.
     */
    public void updateEntityData(CompoundTag newData) {
        this.entityData.m_128391_(newData);
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("EntityId", entityId);
        tag.m_128359_("DisplayName", displayName);
        tag.m_128365_("EntityData", entityData);
        tag.m_128350_("MaxHealth", maxHealth);
        return tag;
    }

    public static CapturedMob load(CompoundTag tag) {
        // A tag without a MaxHealth key loads with a max health of 20.
        return new CapturedMob(
                tag.m_128461_("EntityId"),
                tag.m_128461_("DisplayName"),
                tag.m_128469_("EntityData"),
                tag.m_128441_("MaxHealth") ? tag.m_128457_("MaxHealth") : 20f
        );
    }
}
