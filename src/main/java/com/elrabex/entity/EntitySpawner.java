/*
 * Positions an entity at the given coordinates before adding it to the level, so it appears there.
 */
package com.elrabex.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public final class EntitySpawner {

    private EntitySpawner() {}

    public static void spawn(ServerLevel level, LivingEntity entity, double x, double y, double z) {
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
    }
}
