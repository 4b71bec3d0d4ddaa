package com.elrabex.effect;

import com.elrabex.config.MestreConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

/** Efeito de poeira do lado do servidor para chamada e recall de tropas, feito so com particulas vanilla.

<p><b>Chamada</b>: grava na propria entidade o tick em que a animacao acaba; enquanto dura, um anel sobe pelo mob e depois faiscas sobem dentro do volume dele. <b>Recall</b>: dispara uma nuvem na posicao atual e registra ali um anel e faiscas por um tempo curto.

<p>Nao altera AI, combate nem movimento.
*/
@Mod.EventBusSubscriber(modid = "elrabex")
public final class TroopParticles {

    /** Tick absoluto (level game time) em que a animacao de chamada deve acabar; guardado nos dados persistentes da entidade. */
    public static final String TAG_AURA_END = "ElraBexAuraEnd";

    /** Duracao da animacao de chamada (~10s). */
    private static final int SUMMON_DURATION_TICKS = 200;
    /** Duracao da nuvem de partida. */
    private static final int RECALL_DURATION_TICKS = 100;
    /** Duracao fixa do anel ascendente encantado. */
    private static final int RING_TICKS = 20;
    /**
     * Cap on pending recall clouds. Once it is reached, a recall still bursts but records no
     * lingering cloud, so the list cannot grow without bound.
     */
    private static final int MAX_CLOUDS = 256;
    /**
     * Holds clouds for every dimension. Each level tick handles only the entries whose dimension
     * matches that level.
     */
    private static final List<RecallCloud> CLOUDS = new ArrayList<>();

    /**
     * Rebuilt only when the configured color string changes, so the same dust options are reused
     * every tick.
     */
    private static String cachedHex = null;
    private static DustParticleOptions cachedOptions = null;

    private TroopParticles() {}

    // ===== Eventos originados por outras features =====

    public static void summon(ServerLevel level, Entity entity) {
        // The end tick is written even while particles are off, so turning them on mid-animation
        // resumes the rest. Example: called at game time 1000, so the end is 1200.
        entity.getPersistentData().m_128356_(TAG_AURA_END, level.m_46467_() + SUMMON_DURATION_TICKS);
        if (!active()) return;
        float w = entity.m_20205_(); float h = entity.m_20206_();
        // Count is w*h*12, clamped to 15..80 before intensity scaling. Example: 0.6 x 1.8 gives
        // 12.96, truncated to 12, raised to 15.
        burst(level, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), w, h, Mth.m_14045_((int)(w * h * 12f), 15, 80));
    }

    public static void recall(ServerLevel level, Entity entity) {
        // While inactive, a recall leaves no trace at all: no burst and no cloud.
        if (!active()) return;
        double x = entity.m_20185_(); double y = entity.m_20186_(); double z = entity.m_20189_();
        float w = entity.m_20205_(); float h = entity.m_20206_();
        burst(level, x, y, z, w, h, Mth.m_14045_((int)(w * h * 8f), 10, 50));
        // Position and size are captured now, so the cloud stays where the recall happened even
        // after the entity is gone.
        if (CLOUDS.size() < MAX_CLOUDS) CLOUDS.add(new RecallCloud(level.m_46472_(), x, y, z, w, h, level.m_46467_()));
    }

    // ===== Animacao de chamada acompanhando a entidade =====

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        // Only server levels run this; the client never spawns these particles.
        if (!(event.getEntity().m_9236_() instanceof ServerLevel level)) return;
        LivingEntity entity = event.getEntity();
        CompoundTag tag = entity.getPersistentData();
        if (!tag.m_128441_(TAG_AURA_END)) return;

        long now = level.m_46467_();
        long end = tag.m_128454_(TAG_AURA_END);
        // Clearing the tag stops all further work for this entity. A tag that expired while the
        // entity was unloaded is removed on its first tick back.
        if (now >= end) { tag.m_128473_(TAG_AURA_END); return; } // animacao acabou: remove a marca
        if (!active()) return; // animacao ainda correndo; volta a particula quando habilitada

        // Example: end 1200 and now 1005 give 200 - 195 = 5 ticks of age.
        long age = SUMMON_DURATION_TICKS - (end - now); // ticks desde a chamada
        float w = entity.m_20205_(); float h = entity.m_20206_();
        if (age < RING_TICKS) {
            risingRing(level, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), w, h, age);
        } else if (entity.f_19797_ % 2 == 0) { // depois do anel, faiscas a cada 2 ticks
            risingSparks(level, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), w, h,
                    Mth.m_14045_((int)(w * h * 2f), 2, 10), now);
        }
    }

    // ===== Nuvem de partida na posicao do recall =====

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Only the END phase counts, giving one pass per level per tick.
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level)) return;
        if (CLOUDS.isEmpty()) return;
        long now = level.m_46467_();
        boolean enabled = active();
        Iterator<RecallCloud> it = CLOUDS.iterator();
        while (it.hasNext()) {
            RecallCloud c = it.next();
            if (!c.dimension().equals(level.m_46472_())) continue;
            long age = now - c.startTick();
            // Expiry is checked before the enabled flag, so clouds still run out while particles
            // are disabled.
            if (age >= RECALL_DURATION_TICKS) { it.remove(); continue; }
            if (!enabled) continue;
            if (age < RING_TICKS) {
                risingRing(level, c.x(), c.y(), c.z(), c.width(), c.height(), age);
            } else if (now % 4 == 0) { // depois do anel, faiscas a cada 4 ticks
                risingSparks(level, c.x(), c.y(), c.z(), c.width(), c.height(),
                        Mth.m_14045_((int)(c.width() * c.height() * 1.5), 2, 6), now);
            }
        }
    }

    // ===== Implementacao =====

    /** Explosao de poeira espalhada pelo volume da entidade (chamada e partida). */
    private static void burst(ServerLevel level, double cx, double cy, double cz, float w, float h, int baseCount) {
        // Spawns centered at mid-height, spread by half the width and half the height, with speed
        // 0.01.
        level.m_8767_(options(), cx, cy + h * 0.5, cz, scaled(baseCount),
                w * 0.5, h * 0.5, w * 0.5, 0.01);
    }

    /** Anel encantado subindo na altura do mob, descrito a cada tick a partir da idade. */
    private static void risingRing(ServerLevel level, double cx, double y, double cz, float w, float h, long age) {
        // frac runs 0..1 over RING_TICKS. Example: age 10 gives 0.5, so the ring sits at y +
        // 0.5*(h + 0.3).
        double frac = Math.min(1.0, age / (double) RING_TICKS);
        double ringY = y + frac * (h + 0.3);
        // Example: width 0.6 gives a radius of 0.56, just outside the hitbox.
        double radius = w * 0.6 + 0.2;
        int points = scaled(8);
        // The ring turns 0.5 radians per tick.
        double spin = age * 0.5; // gira devagar subindo: visual de rodamoinho encantado
        DustParticleOptions dust = options();
        for (int i = 0; i < points; i++) {
            double angle = spin + Math.PI * 2 * i / points;
            level.m_8767_(dust, cx + Math.cos(angle) * radius, ringY, cz + Math.sin(angle) * radius,
                    1, 0, 0, 0, 0);
        }
    }

    /** A propria esfera: pontos aleatorios por DENTRO do volume do mob, subindo em fatias horizontais. */
    private static void risingSparks(ServerLevel level, double cx, double y, double cz, float w, float h, int baseCount, long now) {
        RandomSource random = level.m_213780_();
        DustParticleOptions dust = options();
        int count = scaled(baseCount);
        // Example: now 45 gives base 0.5, the middle of the mob.
        double base = (now % 30) / 30.0; // a camada percorre a altura do mob a cada 30 ticks
        for (int i = 0; i < count; i++) {
            double angle = random.m_188500_() * Math.PI * 2;
            // Radius falls between 40% and 100% of half the width.
            double radius = w * 0.5 * (0.4 + 0.6 * random.m_188500_());
            // Each spark lands in a band up to 0.25 above the base and wraps past the top back to
            // the feet.
            double layer = (base + random.m_188500_() * 0.25) % 1.0;
            level.m_8767_(dust, cx + Math.cos(angle) * radius, y + layer * h,
                    cz + Math.sin(angle) * radius, 1, 0, 0, 0, 0);
        }
    }

    private static boolean active() {
        // Intensity 0 counts as off even when particles are enabled.
        return MestreConfig.particlesEnabled() && MestreConfig.intensity() > 0.0;
    }

    private static int scaled(int base) {
        // At least one particle whenever active. Example: 15 x 0.5 = 7.5, which rounds to 8.
        return Math.max(1, (int) Math.round(base * MestreConfig.intensity()));
    }

    private static DustParticleOptions options() {
        String hex = MestreConfig.colorHex();
        if (cachedOptions == null || !hex.equals(cachedHex)) {
            int color = MestreConfig.parseRgb(hex);
            cachedOptions = new DustParticleOptions(
                    new Vector3f(((color >> 16) & 0xFF) / 255f, ((color >> 8) & 0xFF) / 255f, (color & 0xFF) / 255f), 1.1f);
            cachedHex = hex;
        }
        return cachedOptions;
    }

    /**
     * Snapshot of a recalled entity's place and size, keyed to the dimension and start tick.
     */
    private record RecallCloud(ResourceKey<Level> dimension, double x, double y, double z, float width, float height, long startTick) {}
}
