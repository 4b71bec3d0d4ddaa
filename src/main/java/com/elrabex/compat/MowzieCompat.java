package com.elrabex.compat;

import com.elrabex.ElraBex;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Compatibilidade com mobs do Mowzie's Mobs.
 *
 * {@link #wake(Entity)} chama {@code setActive(true)} nos mobs que tiverem esse metodo.
 * Acesso por reflexao para que o mod funcione quando Mowzie NAO esta instalado.
 */
public final class MowzieCompat {
    /**
     * This is compared against the namespace of the entity's registry key, not its class.
     */
    public static final String MOD_ID = "mowziesmobs";

    // Substrings presentes nos ids dos mobs-chefe.
    private static final String[] BOSS_TOKENS = {
            "wroughtnaut", "frostmaw", "umvuthi", "sculptor", "tongbi",
    };

    /**
     * Keyed by concrete class. An empty Optional records a class with no setActive, so the
     * getMethods scan and its warning happen once per class. A concurrent map is used because
     * computeIfAbsent may race.
     */
    private static final Map<Class<?>, Optional<Method>> WAKE_METHODS = new ConcurrentHashMap<>();
    /**
     * This is not volatile; it only limits the success log, so a race costs at most a repeated log
     * line.
     */
    private static boolean loggedSuccess;

    private MowzieCompat() {
    }

    public static boolean isMowzie(Entity entity) {
        ResourceLocation key = BuiltInRegistries.f_256780_.m_7981_(entity.m_6095_());
        return key != null && MOD_ID.equals(key.m_135827_());
    }

    public static boolean isMowzieBoss(Entity entity) {
        ResourceLocation key = BuiltInRegistries.f_256780_.m_7981_(entity.m_6095_());
        if (key == null || !MOD_ID.equals(key.m_135827_())) return false;
        String path = key.m_135815_();
        // This is a substring match on the path, so any Mowzie id that contains a token counts as
        // a boss.
        for (String token : BOSS_TOKENS) {
            if (path.contains(token)) return true;
        }
        return false;
    }

    /**
     * Acorda o mob via {@code setActive(true)}, se a classe dele tiver esse metodo.
     * O metodo encontrado (ou a falta dele) fica em cache por classe.
     */
    public static void wake(Entity entity) {
        if (!isMowzie(entity)) return;
        // Only the first call for each class pays for the reflection scan.
        Optional<Method> wakeMethod = WAKE_METHODS.computeIfAbsent(entity.getClass(), MowzieCompat::findWakeMethod);
        if (wakeMethod.isEmpty()) return;
        try {
            wakeMethod.get().invoke(entity, Boolean.TRUE);
            if (!loggedSuccess) {
                loggedSuccess = true;
                ElraBex.LOGGER.info("[Mowzie compat] {} despertado via {}.",
                        entity.getClass().getSimpleName(), wakeMethod.get().getName());
            }
        } catch (Throwable t) {
            // Any failure from invoke is logged and swallowed, so callers carry on as if the mob
            // were woken.
            ElraBex.LOGGER.warn("[Mowzie compat] falha ao despertar {}: {}",
                    entity.getClass().getSimpleName(), t.toString());
        }
    }

    private static Optional<Method> findWakeMethod(Class<?> cls) {
        // getMethods lists public methods only, including inherited ones. The first setActive
        // taking boolean or Boolean wins.
        for (Method m : cls.getMethods()) {
            if (!m.getName().equals("setActive")) continue;
            if (m.getParameterCount() != 1) continue;
            Class<?> p = m.getParameterTypes()[0];
            if (p == boolean.class || p == Boolean.class) {
                return Optional.of(m);
            }
        }
        ElraBex.LOGGER.warn("[Mowzie compat] {} não tem um método setActive(boolean); não consigo acordar esse mob automaticamente.", cls.getSimpleName());
        return Optional.empty();
    }
}
