/*
 * Rebuilds a living entity from a CapturedMob by resolving its stored type id in the entity-type
 * registry and loading the saved tag into a new instance.
 */
package com.elrabex.entity;

import com.elrabex.data.CapturedMob;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public final class EntityFactory {

    private EntityFactory() {}

    public static LivingEntity create(ServerLevel level, CapturedMob data) {
        ResourceLocation id = new ResourceLocation(data.getEntityId());
        EntityType<?> type = BuiltInRegistries.f_256780_.m_6612_(id).orElse(null);

        // An unknown id, or a type whose instance is not a LivingEntity, makes create return null,
        // so callers must check.
        if (type == null) {
            return null;
        }

        var entity = type.m_20615_(level);
        if (entity instanceof LivingEntity living) {
            living.m_20258_(data.getEntityData());
            return living;
        }
        return null;
    }
}
