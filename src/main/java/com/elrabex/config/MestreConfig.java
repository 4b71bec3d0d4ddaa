package com.elrabex.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Configuracao do mod. Hoje so expoe as particulas de invocar/recolher tropas.
 */
public final class MestreConfig {
    /** Cor padrao das particulas: azul claro (115, 204, 255). */
    public static final String DEFAULT_COLOR = "#73CCFF";
    /**
     * This must stay equal to DEFAULT_COLOR, since it is parseRgb's fallback when the text does
     * not parse.
     */
    public static final int DEFAULT_RGB = 0x73CCFF;
    /** Multiplicador padrao da quantidade de particulas (1.0 = normal). */
    public static final double DEFAULT_INTENSITY = 1.0;
    /** Maximo permitido (o dobro do normal). */
    public static final double MAX_INTENSITY = 2.0;

    public static final ForgeConfigSpec SPEC;
    /** Liga/desliga todas as particulas. */
    public static final ForgeConfigSpec.BooleanValue PARTICLES_ENABLED;
    /** Cor das particulas, em hexadecimal ("#RRGGBB"). */
    public static final ForgeConfigSpec.ConfigValue<String> PARTICLE_COLOR;
    /** Quantidade de particulas: 1 = normal, 0.5 = metade, 2 = o dobro, 0 = nenhuma. */
    public static final ForgeConfigSpec.DoubleValue PARTICLE_INTENSITY;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        // Keys after push go into the "particles" section until the pop below. The two calls must
        // stay paired, or later keys nest wrongly.
        b.comment("Partículas ao invocar e recolher tropas").push("particles");

        PARTICLES_ENABLED = b.comment("Liga ou desliga todas as partículas do mod.")
                .define("enabled", true);
        PARTICLE_COLOR = b.comment("Cor das partículas, em hexadecimal (#RRGGBB). Padrão: azul claro.")
                .define("color", DEFAULT_COLOR, MestreConfig::isValidColor);
        PARTICLE_INTENSITY = b.comment("Quantidade de partículas: 1.0 = normal, 0.5 = metade, 0 = nenhuma, 2.0 = o dobro.")
                .defineInRange("intensity", DEFAULT_INTENSITY, 0.0D, MAX_INTENSITY);

        b.pop();
        SPEC = b.build();
    }

    private MestreConfig() {
    }

    /** Aceita "RRGGBB" ou "#RRGGBB". */
    private static boolean isValidColor(Object value) {
        // Both "73ccff" and "#73CCFF" pass. "#FFF" and "#73CCFF00" fail because exactly six hex
        // digits are required.
        return value instanceof String s && s.matches("#?[0-9a-fA-F]{6}");
    }

    /** Se as partículas estão ativadas. Seguro chamar antes da config carregar (devolve o padrão). */
    public static boolean particlesEnabled() {
        try {
            // Before the config is loaded, get throws IllegalStateException, which is caught to
            // return the default.
            return PARTICLES_ENABLED.get();
        } catch (IllegalStateException notLoaded) {
            return true;
        }
    }

    /** Intensidade (quantidade) atual. Seguro chamar antes da config carregar (devolve o padrão). */
    public static double intensity() {
        try {
            return PARTICLE_INTENSITY.get();
        } catch (IllegalStateException notLoaded) {
            return DEFAULT_INTENSITY;
        }
    }

    /** Cor atual das partículas como "#RRGGBB" (o padrão se a config ainda não carregou). */
    public static String colorHex() {
        try {
            return PARTICLE_COLOR.get();
        } catch (IllegalStateException notLoaded) {
            return DEFAULT_COLOR;
        }
    }

    /** Converte uma cor "#RRGGBB" em inteiro 0xRRGGBB; a cor padrão se for inválida. */
    public static int parseRgb(String hex) {
        try {
            String digits = hex.startsWith("#") ? hex.substring(1) : hex;
            // The mask keeps 24 bits, so "#73CCFF" gives 0x73CCFF. Only NumberFormatException is
            // caught, not a null argument.
            return Integer.parseInt(digits, 16) & 0xFFFFFF;
        } catch (NumberFormatException e) {
            return DEFAULT_RGB;
        }
    }

    /** Cor 0xRRGGBB para texto "#RRGGBB". */
    public static String toHex(int rgb) {
        // The format zero-pads to six digits, so 0x00FF00 becomes "#00FF00" rather than "#FF00".
        return String.format("#%06X", rgb & 0xFFFFFF);
    }

    /**
     * Grava as opções no TOML, limitando a intensidade entre 0 e o máximo.
     */
    public static void save(boolean particlesEnabled, int particleColorRgb, double particleIntensity) {
        PARTICLES_ENABLED.set(particlesEnabled);
        PARTICLE_COLOR.set(toHex(particleColorRgb));
        // The value is clamped before set, so 3.5 is stored as 2.0 and -1 as 0.0.
        PARTICLE_INTENSITY.set(Math.max(0D, Math.min(MAX_INTENSITY, particleIntensity)));
        SPEC.save();
    }
}
