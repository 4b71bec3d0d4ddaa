/*
 * Captures a living entity as a CapturedMob: its type becomes a registry id string, and its state
 * is saved into a fresh tag with its display name and maximum health.
 */
package com.elrabex.entity;

import com.elrabex.data.CapturedMob;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public final class EntitySerializer {

    private EntitySerializer() {}

    public static CapturedMob serialize(LivingEntity entity) {
        CompoundTag nbt = new CompoundTag();
        entity.m_20240_(nbt);

        EntityType<?> type = entity.m_6095_();
        // toString keeps both namespace and path, the form a ResourceLocation can parse again.
        ResourceLocation typeId = EntityType.m_20613_(type);

        return new CapturedMob(
                typeId.toString(),
                entity.m_7755_().getString(),
                nbt,
                entity.m_21233_()
        );
    }
}
