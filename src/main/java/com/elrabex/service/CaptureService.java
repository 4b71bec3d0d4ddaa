package com.elrabex.service;

import com.elrabex.data.CapturedMob;
import com.elrabex.entity.EntitySerializer;

import net.minecraft.world.entity.LivingEntity;

/** Serializa a entidade capturada em um {@link CapturedMob}. */
public class CaptureService {

    public CapturedMob capture(LivingEntity entity) {
        // The snapshot reflects the entity as it is when this is called.
        return EntitySerializer.serialize(entity);
    }
}
